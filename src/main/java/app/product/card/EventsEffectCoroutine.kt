/*
 * Suspending effect that collects the UI event flow until the flow ends or the calling coroutine
 * is cancelled; the scope argument is not used.
 */
package app.product.card

import datascreen.BaseDataScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.arch.UiEvent

class EventsEffectCoroutine(val flow: Flow<UiEvent>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(EventCollector<Any?>())
    }

    class EventCollector<T> : FlowCollector<UiEvent> {
        override suspend fun emit(value: UiEvent) {
            // Each event is only cast; one of another type throws ClassCastException, which ends
            // collect.
            value as BaseDataScreen
        }
    }
}
