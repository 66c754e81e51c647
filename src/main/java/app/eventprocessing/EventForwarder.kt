/*
 * Adapts one stored target object to three callback interfaces by casting it to the type each
 * callback needs. Content-type checks compare against it, network failures go to a connection
 * manager, and events go to an event logger; a wrong target type fails with ClassCastException.
 */
package app.eventprocessing

import android.os.Bundle
import android.text.TextUtils
import java.io.IOException

class EventForwarder : EventListener, FailureCallback, Ad.e_2 {

    val target: Any?

    constructor(target: Any?) {
        this.target = target
    }

    override fun a(contentType: Ad.d_2): Boolean {
        return contentType.k(target as Ad.d_2)
    }

    override fun onFailure(url: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        (target as ConnectionManager).handleNetworkResult(url, status, error, body, headers)
    }

    override fun onEvent(origin: String?, name: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(origin)
        val logger = target as EventLogger
        if (!empty) {
            // Only a null or empty origin is logged as an error event; any non-empty origin
            // throws.
            throw IllegalStateException("Unexpected call on client side")
        }
        logger.logEvent("auto", "_err", params, true, true, System.currentTimeMillis())
    }
}
