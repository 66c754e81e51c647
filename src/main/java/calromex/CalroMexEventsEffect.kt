package calromex

import Uf.Flow
import Uf.FlowCollector
import android.content.Context
import android.net.Uri
import ui.arch.UiEvent
import r.CustomTabsIntent
import app.calromex.viewmodel.CalroMexEvent
import app.calromex.viewmodel.OpenConsentsWebViewEvent

suspend fun CalroMexEventsEffect(flow: Flow<UiEvent>, context: Context) {
    flow.collect(OpenUriCollector(context))
}

/**
 * Every emitted value is cast to CalroMexEvent, so any other UiEvent in the flow throws; only
 * OpenConsentsWebViewEvent opens a Custom Tab and other consent events are ignored.
 */
class OpenUriCollector(val context: Context) : FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        val event = value as CalroMexEvent
        if (event is OpenConsentsWebViewEvent) {
            CustomTabsIntent.Builder().build()
                .launchUrl(context, Uri.parse(event.url.resolve(context)))
        }
    }
}
