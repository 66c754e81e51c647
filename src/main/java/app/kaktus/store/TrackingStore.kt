package app.kaktus.store

import co.touchlab.kermit.Logger
import tracking.CustomerTracker

class TrackingStore(
    private val trackingApi: CustomerTracker
) {
    /**
     * Logger is tagged with this class name so its entries can be filtered.
     */
    private val logger = Logger.withTag("TrackingStore")


}
