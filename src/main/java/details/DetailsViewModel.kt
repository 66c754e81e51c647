/*
 * Keeps a details screen's load status and error in one observable state, which the shared
 * callbacks update by replacing the whole DetailsViewState.
 */
package details

import kotlinx.coroutines.flow.MutableStateFlow
import ui.arch.SharedViewModel
import ui.error.UiError
import usage.LoadingStatus

/**
 * A details screen's view model as the shared callbacks use it: the state of its load, written
 * through [state] (also called [mutableStateFlow]).
 */
class DetailsViewModel : SharedViewModel<DetailsViewState, Any>() {
    /**
     * Starts idle, with no error.
     */
    val state = MutableStateFlow(DetailsViewState())

    /**
     * A getter, so both names return the same flow object.
     */
    val mutableStateFlow get() = state
}

/** The load's status ([loadingState]) and its error. */
data class DetailsViewState(
    val loadingState: LoadingStatus = LoadingStatus.IDLE,
    val error: UiError? = null,
)
