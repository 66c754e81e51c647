/*
 * Acts as a navigation source for slot transitions. addTransition packs a transformer and a
 * reducer into a SlotTransitionPair and dispatches it through the EventDispatcher that subscribe
 * registers listeners with.
 */
package slot.navigation

import app.component.CancellationHandle
import app.component.EventDispatcher

import L9.EmitChildEvent
import app.navigation.NavigationSource

/**
 * Type-safe state holder for child slot navigation
 */
internal class SlotStateHolder<C : Any> : NavigationSource {
    private val stateHolder = EventDispatcher<SlotTransitionPair<C>>()

    override fun subscribe(onStateReceived: EmitChildEvent): CancellationHandle {
        return stateHolder.subscribe(onStateReceived)
    }

    fun addTransition(
        transformer: (C?) -> C?,
        reducer: (C?, C?) -> Unit
    ) {
        // Nothing is applied to any state here; the pair is only dispatched.
        stateHolder.dispatch(
            SlotTransitionPair(
                transformer = transformer,
                reducer = reducer
            )
        )
    }
}
