/*
 * A child is either Created, holding its instance and per-child dispatchers, or Destroyed, keeping
 * only its configuration and optional saved state.
 */
package L9

sealed interface a_2<out C : Any, out T : Any> {
    val configuration: C
    val instance: T?

    data class Created<out C : Any, out T : Any>(
        override val configuration: C,
        override val instance: T,
        val lifecycleRegistry: R9.e_2,
        val stateKeeperDispatcher: S9.b_2,
        val instanceKeeperDispatcher: Q9.c_2,
        val backHandler: D9.h_2,
    ) : a_2<C, T>

    data class Destroyed<out C : Any>(
        override val configuration: C,
        val savedState: S9.c_2?,
    ) : a_2<C, Nothing> {
        // Always null, so a Destroyed fits a list of any child type.
        override val instance: Nothing? get() = null
    }
}
