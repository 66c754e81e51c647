/*
 * Lets a caller reset a signed-in tab without knowing its stack.
 */
package navigation

/**
 * A signed-in tab that can pop its own stack back towards the tab's root.
 */
interface TabNavigator {
    fun clear()
}
