/*
 * Calls the transition's reducer with the new state's configuration first and the old state's
 * configuration second.
 */
package slot.navigation

/**
 * Extracted lambda for handling slot state changes
 */
internal object SlotStateChangeHandler : (SlotTransitionPair<Any>, SlotNavState<Any>, SlotNavState<Any>) -> Unit {
    override fun invoke(event: SlotTransitionPair<Any>, newState: SlotNavState<Any>, oldState: SlotNavState<Any>) {
        event.reducer(newState.configuration, oldState.configuration)
    }
}
