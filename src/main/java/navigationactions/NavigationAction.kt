/*
 * A no-op callback, for places where a tab navigation needs an after-action.
 */
package navigationactions

/**
 * Called once a tab navigation has been applied; the default one does nothing.
 */
class NavigationAction : () -> Unit {
    override fun invoke() = Unit
}
