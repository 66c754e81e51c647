/*
 * Opens the URL of each FAQ web-view event in a Custom Tab, and ignores other FAQ events.
 */
package app.faq2

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import faq.FaqEvent
import faq.OpenFaqWebViewEvent
import kotlinx.coroutines.flow.FlowCollector
import ui.arch.UiEvent

public class UriOpenCollector(private val context: Context) : FlowCollector<UiEvent<*>> {
    override suspend fun emit(value: UiEvent<*>) {
        // Any event that is not a FaqEvent throws ClassCastException here.
        val event = value as FaqEvent
        if (event is OpenFaqWebViewEvent) {
            val intent = CustomTabsIntent.Builder().build()
            intent.launchUrl(context, Uri.parse(event.url))
        }
    }
}
