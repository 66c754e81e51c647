package app.kaktus.store

import co.touchlab.kermit.Logger
import app.platform.CustomerTracker

class TrackingStore(
    private val trackingApi: CustomerTracker
) {
    /**
     * Logger is tagged with this class name so its entries can be filtered.
     */
    private val logger = Logger.withTag("TrackingStore")

    // Login identifies the customer by the selected line's number.
    fun identify(msisdn: String) {
        logger.d { "identify customer" }
        trackingApi.identify(msisdn)
    }

    // Logout drops the customer identity.
    fun anonymize() {
        logger.d { "anonymize customer" }
        trackingApi.anonymize()
    }


}
