/*
 * Callback that, by `kind`, logs an error on a view model, turns an error into an idle
 * profile-edit state with a mapped message, writes a Boolean into a Compose MutableState, or
 * installs success and error hooks on a PrivaRel use-case scope. Branch 0 is the onError hook that
 * ScreenStateHandler kind 0 installs for BrasaLor, so a failure there is logged with no state
 * change.
 */
package zenrelio

import errors.ErrorMessageMapper
import usage.LoadingStatus
import ixdeRix.ExecuteCallback as ViewModelHandler
import ixdeRix.ErrorCallback as ViewModelObserver
import androidx.compose.runtime.MutableState
import jalrilix.presentation.JalriLixViewModel as ProfileEditViewModel
import cyrofen.JalriLixViewState as ProfileEditViewState
import usecase.UseCaseExecutionScopeBuilder
import privarel.PrivaRelViewModel

// Merged one-argument callback: `kind` selects the behaviour, `payload` is the captured value.
class FlowObserverHandler(val kind: Int, val payload: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as Throwable
                (payload as BrasaLorViewModel).logError(p1)
                Unit
            }

            1 -> {
                val errorText = p1 as Throwable
                val targetVM = payload as ProfileEditViewModel
                // The error is logged before the state is replaced, so it is recorded even if the
                // state cast below fails.
                targetVM.logError(errorText)
                val oldState = targetVM.uiState.value as ProfileEditViewState
                targetVM.uiState.value = ProfileEditViewState.copy(
                    oldState,
                    null,
                    LoadingStatus.IDLE,
                    ErrorMessageMapper.map(errorText),
                    null,
                    false,
                    false,
                    null,
                    null,
                    false,
                    null,
                    false,
                    4089
                )
                Unit
            }

            2 -> {
                val value = p1 as Boolean
                // The element type isn't checked at runtime, so only the outer MutableState cast
                // can fail here.
                @Suppress("UNCHECKED_CAST")
                val hideAdsBanner = payload as MutableState<Boolean>
                hideAdsBanner.value = value
                Unit
            }
            else -> {
                p1 as UseCaseExecutionScopeBuilder<*>
                val targetVM = payload as PrivaRelViewModel

		// No onStart hook is set in this branch, unlike BiometricResultHandler kind 4 for the same
		// view model.
		p1.onSuccess =
                ViewModelHandler(
			targetVM, 5
                    )
		p1.onError =
                ViewModelObserver(
			targetVM, 4
                    )
                Unit
            }
        }
    }
}
