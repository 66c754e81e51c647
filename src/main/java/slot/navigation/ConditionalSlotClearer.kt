package slot.navigation

/**
 * Returns the empty state provider when clearing is enabled and a configuration is set
 */
internal class ConditionalSlotClearer(
    private val shouldClear: Boolean
) : (SlotNavState<Any>) -> (() -> SlotNavState<Any>)? {
    override fun invoke(state: SlotNavState<Any>): (() -> SlotNavState<Any>)? {
        // Null means no change, so an already empty slot is never cleared again.
        return if (shouldClear && state.configuration != null) {
            EmptySlotStateProvider
        } else null
    }
}
