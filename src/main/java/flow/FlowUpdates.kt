/*
 * Routes shared callbacks to ui.arch.updateState through one object, with the current state as the
 * receiver of block.
 */
package flow

import kotlinx.coroutines.flow.MutableStateFlow
import ui.arch.updateState

/**
 * State updates of the shared callbacks: [update] takes a lambda that copies the state, e.g.
 * `update(state) { copy(...) }`, or a shared reducer that returns the new state untyped.
 */
object FlowUpdates {
    fun <T> update(state: MutableStateFlow<T>, block: T.() -> Any?) = updateState(state, block)
}
