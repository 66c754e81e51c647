/*
 * Zero-argument action that, by `kind`, resets a view model's state. BrasaLor sends an event and
 * clears most fields, the bonus view model's room state goes to LOADING, and the profile form goes
 * to LOADING with its other fields cleared. `payload` is held as a SharedViewModel and cast in
 * each branch, so pairing a kind with the wrong view model fails with ClassCastException.
 */
package zenrelio

import usage.LoadingStatus
import Y7.RoomState
import bonus.BonusViewModel as SingleUseCaseHolder
import profile.edit.ProfileEditViewModel as ProfileFormViewModel
import profile.edit.ProfileEditViewState as ProfileFormViewState
import ui.arch.SharedViewModel

// Merged zero-argument callback over a view model: `kind` selects the behaviour.
class StateResetAction(val payload: SharedViewModel<*, *>, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val targetVM: BrasaLorViewModel = payload as BrasaLorViewModel
                // The event is sent before the state is replaced, so the two updates happen in
                // that order.
                targetVM.sendEvent(BrasaLorEvent)
                val oldState = targetVM.uiState.value as BrasaLorViewState
                targetVM.uiState.value =
                    BrasaLorViewState.copy(
                        oldState,
                        null,
                        null, null, null, false, null, null, null, null, null, 2031
                    )
                Unit
            }

            1 -> {
                val targetVM = payload as SingleUseCaseHolder
                val oldState = targetVM.uiState.value as RoomState
                // The room state is set to LOADING, and the two fields after the status are passed
                // as null.
                targetVM.uiState.value = RoomState.copy(
                    oldState,
                    LoadingStatus.LOADING,
                    null,
                    null,
                    4
                )
                Unit
            }
            else -> {
                // Any kind other than 0 and 1 lands here.
                val targetVM = payload as ProfileFormViewModel
                val oldState = targetVM.uiState.value as ProfileFormViewState
                targetVM.uiState.value = ProfileFormViewState.copy(
                    oldState,
                    LoadingStatus.LOADING, null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    4090
                )
                Unit
            }
        }
    }
}
