/*
 * Wraps the first child in a ChildSlot and ignores the state; an empty list or a
 * non-NavigationChild first element gives a null child.
 */
package slot.navigation

import app.component.NavigationNode

internal object FirstChildSlotFactory : (SlotNavState<Any>, List<NavigationNode<Any, Any>>) -> ChildSlot<Any, Any> {
    override fun invoke(state: SlotNavState<Any>, children: List<NavigationNode<Any, Any>>): ChildSlot<Any, Any> {
        return ChildSlot(children.firstOrNull() as? NavigationNode.NavigationChild<Any, Any>)
    }
}
