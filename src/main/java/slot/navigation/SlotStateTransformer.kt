package slot.navigation

/**
 * Extracted lambda for applying a transition to a slot state
 */
internal object SlotStateTransformer : (SlotNavState<Any>, SlotTransitionPair<Any>) -> SlotNavState<Any> {
    override fun invoke(state: SlotNavState<Any>, event: SlotTransitionPair<Any>): SlotNavState<Any> {
        // A null result from the transformer produces an empty slot state.
        return SlotNavState(event.transformer(state.configuration))
    }
}
