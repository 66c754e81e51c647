package app.paymentcard

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import kotlinx.coroutines.flow.FlowCollector
import paymentcard.OpenUrlEvent
import paymentcard.PaymentCardChangeEvent

/**
 * Opens the URL of an [OpenUrlEvent] in a custom tab; other screen events are ignored.
 */
fun uriCollector(context: Context) = FlowCollector<Any?> { event ->
    when (val screenEvent = event as PaymentCardChangeEvent?) {
        is OpenUrlEvent -> CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(screenEvent.url))
        else -> Unit
    }
}
