package screen

import Uf.f_2
import Uf.g_2
import dornevik.DorneVikLabel
import ui.arch.UiEvent

class EventsEffectCollector(private val flow: f_2<UiEvent>) {

    suspend fun collectEvents() {
        flow.c(EventCollector())
    }

    class EventCollector : g_2<UiEvent> {
        /**
         * Any event that is not a DorneVikLabel throws ClassCastException and ends the
         * collection.
         */
        override suspend fun a(value: UiEvent) {
            // Events must be labels of this screen; none of them needs handling.
            value as DorneVikLabel
        }
    }
}
