/*
 * Adapters that let the guarded actions change three screens' state by uniform names. Profile form
 * saves mark only the request's loading status. The payment component's error dialog becomes a
 * shown flag that can only be cleared. Closing the order summary is its back action.
 */
package rootnavigation

import cyrofen.JalriLixComponent
import cyrofen.JalriLixViewState
import garrarex.OrderSummaryCallbacks
import kotlinx.coroutines.flow.MutableStateFlow
import profile.edit.ProfileEditViewModel
import profile.edit.ProfileEditViewState
import usage.LoadingStatus

// The names the guarded actions use for the state they change.

/** The profile form's state, which the save request's start marks as loading. */
internal val ProfileEditViewModel.viewState: MutableStateFlow<ProfileEditViewState> get() = state

/** The loading status of the save request: the form's content stays as loaded. */
internal fun ProfileEditViewState.copy(loadingStatus: LoadingStatus): ProfileEditViewState =
    copy(requestLoadingStatus = loadingStatus)

/** The payment screen's dialog, shown while its state holds an error dialog. */
internal val JalriLixComponent.dialogState: JalriLixDialogState get() = JalriLixDialogState(mutableViewState)

/**
 * Wraps the component's live state flow, not a snapshot, so each read of dialogState builds a new
 * wrapper and every wrapper edits the current state.
 */
internal class JalriLixDialogState(private val state: MutableStateFlow<JalriLixViewState>) {
    /** Hiding the dialog clears the error it shows; showing needs an error, so it changes nothing. */
    fun setShown(shown: Boolean) {
        if (!shown) state.value = state.value.copy(errorDialog = null)
    }
}

/** Closing the order summary is going back from it. */
internal fun OrderSummaryCallbacks.onClose() = onBackClicked()
