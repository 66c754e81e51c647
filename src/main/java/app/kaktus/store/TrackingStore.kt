package app.kaktus.store

import logging.Logger3
import tracking.CustomerTracker

class TrackingStore(
    private val trackingApi: CustomerTracker
) {
    /**
     * Logger is tagged with this class name so its entries can be filtered.
     */
    private val logger = Logger3.create("TrackingStore")


}
