/*
 * Sends named events to Firebase Analytics; the parameter map passes through a PersistableBundle
 * into a Bundle, so only values a PersistableBundle can hold reach the event.
 */
package app.integration

import android.os.Bundle
import androidx.core.os.toPersistableBundle
import app.platform.EventLogger
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

class FirebaseEventLogger : EventLogger {

    val analytics: FirebaseAnalytics = Firebase.analytics

    override fun logEvent(parameters: Map<String, Any>, name: String) {
        analytics.logEvent(name, Bundle(parameters.toPersistableBundle()))
    }
}
