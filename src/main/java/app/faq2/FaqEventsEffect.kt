package app.faq2

import android.content.Context
import kotlinx.coroutines.flow.Flow
import ui.arch.UiEvent

// Collects the screen's events and opens the requested links.
public suspend fun FaqEventsEffect(messages: Flow<UiEvent<*>>, context: Context) {
    // Suspends for as long as the flow keeps emitting; cancelling the calling coroutine ends
    // collection.
    messages.collect(UriOpenCollector(context))
}
