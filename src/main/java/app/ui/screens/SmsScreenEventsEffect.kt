/*
 * Collects a UI event flow and passes each event to a collector that casts it to SmsEvent and then
 * ignores it.
 */
package app.ui.screens

import sms.SmsEvent

import ui.arch.UiEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SmsScreenEventsEffect(
    private val eventFlow: Flow<UiEvent>,
) {
    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun collectState() {
        eventFlow.collect(
            collector =
                EventCollector<UiEvent>()
        )
    }

    class EventCollector<T> : FlowCollector<UiEvent> {
        override suspend fun emit(value: UiEvent) {
            // Events of this screen need no handling.
            when (value as SmsEvent) {
                else -> {}
            }
        }
    }
}
