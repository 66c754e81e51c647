/*
 * Raises loading markers that other callbacks here lower again. The top-up branch sets
 * isTopUpCreditLoading, which ViewModelCallbacks selector 0 or StateReducer2 selector 0 later
 * clears. The PrivaRel branch sets LOADING, which the last branch of ResultCallbacks or of
 * ViewModelCallbacks later returns to IDLE.
 */
package ixdeRix

import ui.arch.SharedViewModel
import privarel.PrivaRelViewModel
import usage.LoadingStatus

/**
 * Marks a pending request as loading in the view model selected by [selector].
 */
class StateUpdateAction(
    @JvmField val owner: SharedViewModel<*, *>,
    @JvmField val selector: Int,
) : () -> Unit {

    override fun invoke() {
        when (selector) {
            0 -> {
                val viewModel = owner as IxdeRixViewModel
                val state = viewModel.uiState
                val currentState = state.value
                state.value = currentState.copy(
                    isTopUpCreditLoading = true,
                )
            }
            else -> {
                val viewModel = owner as PrivaRelViewModel
                val state = viewModel.uiState
                val currentState = state.value
                // Clearing error here means a new attempt starts without the previous failure
                // stored in the state.
                state.value = currentState.copy(
                    loadingStatus = LoadingStatus.LOADING,
                    error = null,
                )
            }
        }
    }
}
