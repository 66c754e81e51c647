/*
 * Child node holding either a configuration with its created instance, or only the configuration
 * once destroyed.
 */
package app.component

sealed class NavigationNode<out C : Any, out T : Any> {
    data class Created<out C : Any, out T : Any>(
        val configuration: C,
        val instance: T
    ) : NavigationNode<C, T>()

    data class Destroyed<out C : Any>(
        val configuration: C
    ) : NavigationNode<C, Nothing>()
}
