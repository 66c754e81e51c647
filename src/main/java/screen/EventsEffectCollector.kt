package screen

import dornevik.DorneVikLabel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.arch.UiEvent

class EventsEffectCollector(private val flow: Flow<UiEvent>) {

    suspend fun collectEvents() {
        flow.collect(EventCollector())
    }

    class EventCollector : FlowCollector<UiEvent> {
        /**
         * Any event that is not a DorneVikLabel throws ClassCastException and ends the
         * collection.
         */
        override suspend fun emit(value: UiEvent) {
            // Events must be labels of this screen; none of them needs handling.
            value as DorneVikLabel
        }
    }
}
