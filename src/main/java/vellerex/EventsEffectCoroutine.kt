package vellerex

import ui.arch.UiEvent
import ixbenix.DeactivateBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EventsEffectCoroutine(
    private val observable: Flow<DeactivateBase>,
) {

    suspend fun collectEvents() {
        // Suspends until the flow completes or the calling coroutine is cancelled.
        observable.collect(EventsEffectCollector())
    }

    class EventsEffectCollector<T : UiEvent<*>> : FlowCollector<T> {

        // The screen's events need no handling; each one is only checked for its type.
        override suspend fun emit(value: T) {
            // Throws ClassCastException if a non-DeactivateBase event arrives, ending the
            // collection.
            value as DeactivateBase
        }
    }

}
