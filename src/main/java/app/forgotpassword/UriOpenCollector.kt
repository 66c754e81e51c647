/*
 * Opens the URL of each OpenPaymentOnWebEvent in a Custom Tab with default settings, launched from
 * the given context. Every other event type reaches the empty else branch and is ignored.
 */
package app.forgotpassword

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import kotlinx.coroutines.flow.FlowCollector
import garrarex.OpenPaymentOnWebEvent
import garrarex.OrderSummaryEvent

class UriOpenCollector(private val context: Context) : FlowCollector<OrderSummaryEvent> {
    override suspend fun emit(value: OrderSummaryEvent) {
        when (value) {
            is OpenPaymentOnWebEvent -> {
                // Open URL in Custom Tabs
                val customTabsIntent = CustomTabsIntent.Builder()
                    .build()
                // Uri.parse does no validation, so the event's string is launched exactly as
                // given.
                customTabsIntent.launchUrl(context, Uri.parse(value.url))
            }

            else -> {}
        }
    }
}
