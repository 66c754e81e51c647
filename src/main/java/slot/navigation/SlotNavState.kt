/*
 * Turns one optional configuration into a navigation state that has at most one RESUMED child.
 */
package slot.navigation

import app.navigation.ChildNavEntry
import app.navigation.ChildNavState
import app.navigation.NavState

/**
 * Type-safe navigation state for child slots
 */
internal data class SlotNavState<C : Any>(
    val configuration: C?
) : NavState<C> {
    /**
     * Built once at construction, so children() returns the same list on every call; a null
     * configuration gives an empty list.
     */
    private val entries = configuration?.let {
        listOf(
            ChildNavEntry(
                it,
                ChildNavState.Status.RESUMED
            )
        )
    } ?: emptyList()

    override fun children(): List<ChildNavEntry<C>> = entries
}
