/*
 * A history list's view model.
 */
package history

import kotlinx.coroutines.flow.MutableStateFlow
import ui.arch.SharedViewModel

/**
 * A history list; the shared callbacks put the loaded entries or the load error into [stateFlow].
 */
class HistoryViewModel : SharedViewModel<HistoryViewState, Unit>() {

    override val tag: String = "HistoryViewModel"

    /**
     * Starts IDLE, with no error and an empty list, until a callback writes to it.
     */
    val stateFlow = MutableStateFlow(HistoryViewState())
}
