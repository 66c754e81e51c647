/*
 * Helpers that apply a reducer to a MutableStateFlow through kotlinx update, typed or untyped, as
 * a plain function or as an extension.
 */
package ui.arch

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Replaces the value of [state] with [block] applied to it, atomically, so concurrent updates are
 * not lost. The block reads the current state as its receiver, e.g. `update(state) { copy(...) }`.
 */
fun <T> update(state: MutableStateFlow<T>, block: T.() -> T) {
    // update retries after a concurrent change, so block may run more than once and must have no
    // side effects.
    state.update { it.block() }
}

/**
 * The same update called on the flow, e.g. `state.update { copy(...) }`.
 */
@JvmName("updateOn")
fun <T> MutableStateFlow<T>.update(block: T.() -> T) {
    // Calls the two-argument function; the JvmName annotations keep the two apart on the JVM.
    update(this, block)
}

/**
 * [update] for reducers that are typed only as a one-argument function and return the new state
 * untyped, such as the shared callback classes that serve several screens.
 */
@Suppress("UNCHECKED_CAST")
fun <T> updateState(state: MutableStateFlow<T>, reducer: (T) -> Any?) {
    // The cast is unchecked, so the reducer must return a T.
    update(state) { reducer(this) as T }
}

/**
 * The same untyped update called on the flow.
 */
@JvmName("updateStateOn")
fun <T> MutableStateFlow<T>.updateState(reducer: (T) -> Any?) {
    updateState(this, reducer)
}
