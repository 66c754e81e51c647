package slot.navigation

/**
 * Transition pair for type-safe state changes
 */
internal class SlotTransitionPair<C : Any>(
    val transformer: (C?) -> C?,
    val reducer: (C?, C?) -> Unit
)
