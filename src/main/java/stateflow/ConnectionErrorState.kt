/*
 * Replaces a screen state with the form that update derives from its current value.
 */
package stateflow

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Puts a connection failure into a screen state: [update] builds the error form of the current
 * state.
 */
fun <S> handleConnectionError(state: MutableStateFlow<S>, update: S.() -> S) {
    state.value = state.value.update()
}
