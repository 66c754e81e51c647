package slot.navigation

/**
 * Provides a slot state without a configuration
 */
internal object EmptySlotStateProvider : () -> SlotNavState<Any> {
    /**
     * A null configuration gives a SlotNavState with no children entries.
     */
    override fun invoke(): SlotNavState<Any> = SlotNavState(configuration = null)
}
