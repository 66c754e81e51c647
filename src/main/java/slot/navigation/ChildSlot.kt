package slot.navigation

import app.component.NavigationNode

/**
 * Data class representing a child slot
 */
internal data class ChildSlot<C : Any, T : Any>(
    val child: NavigationNode.Created<out C, out T>? = null
)
