/*
 * Gathers callbacks created with their owning view model, which each branch casts to the type it
 * needs. Branches 1, 2, 4, 6 and 7 only fill a UseCaseExecutionScopeBuilder, leaving the success
 * and error work to CreditsStateUpdate, ResultCallbacks, StateReducer2, ErrorCallbacks and
 * ActionHandler with matching selectors. The remaining branches update state directly when a
 * result or error arrives.
 */
package ixdeRix

import app.kaktus.mobil.feature.ui.roaming.RoamingViewModel
import ui.arch.SharedViewModel
import biometric.BiometricState
import privarel.PrivaRelViewModel
import errors.ErrorMessageMapper
import rootnavigation.GuardedAction
import usage.LoadingStatus
import ui.missingpayment.ActionHandler
import missingpayment.MissingPaymentViewModel
import myaccount.MyAccountViewModel
import app.onboarding.consents.OnboardingConsentsViewModel
import jalrilix.presentation.JalriLixViewModel
import profile.edit.ProfileEditViewModel
import app.ui.SwitchAction
import app.navigation.compose.ActionThunk
import datascreen.DataViewModel
import usecase.UseCaseExecutionScopeBuilder

/**
 * Callbacks bound to a view model; [selector] chooses which one runs.
 */
class ViewModelCallbacks(
    @JvmField val owner: SharedViewModel<*, *>,
    @JvmField val selector: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (selector) {
            0 -> {
                val url = p1 as String
                val viewModel = owner as IxdeRixViewModel
                val state = viewModel.uiState
                val currentState = state.value
                // Loading is cleared before the event is sent, ending the state that
                // StateUpdateAction selector 0 raised. The full URL is written to the debug log.
                state.value = currentState.copy(
                    isTopUpCreditLoading = false,
                )
                viewModel.logger.d { "Top up url: $url" }
                viewModel.sendEvent(OpenTopUpUrlEvent(url))
            }
            1 -> {
                val builder = p1 as UseCaseExecutionScopeBuilder<*>
                val viewModel = owner as MissingPaymentViewModel
                builder.onStart = ActionThunk(4, viewModel)
                // CreditsStateUpdate takes the owner first and the selector second, and selector 1
                // picks its missing payment branch.
                builder.onNext = CreditsStateUpdate(viewModel, 1)
                builder.onError = CompletionActions(1, viewModel)
            }
            2 -> {
                val builder = p1 as UseCaseExecutionScopeBuilder<*>
                val viewModel = owner as DataViewModel
                // This uses onSuccess rather than onNext. ResultCallbacks selector 3 stores the
                // list, and StateReducer2 selector 3 handles the failure.
                builder.onSuccess = ResultCallbacks(3, viewModel)
                builder.onError = StateReducer2(3, viewModel)
            }
            3 -> {
                val throwable = p1 as Throwable
                val viewModel = owner as MyAccountViewModel
                // The throwable is logged before the state is touched, so the log entry is written
                // even if the mapping below throws.
                viewModel.logger.e(throwable) { "Data for my profile not loaded" }
                val state = viewModel.state
                val currentState = state.value
                state.value = currentState.copy(
                    contentLoadingStatus = LoadingStatus.IDLE,
                    errorLayout = ErrorMessageMapper.map(throwable),
                )
            }
            4 -> {
                val builder = p1 as UseCaseExecutionScopeBuilder<*>
                val viewModel = owner as OnboardingConsentsViewModel
                builder.onSuccess = ResultCallbacks(5, viewModel)
                // StateReducer2 selector 5 only logs, so a failure here leaves the consents state
                // as it was.
                builder.onError = StateReducer2(5, viewModel)
            }
            5 -> {
                val throwable = p1 as Throwable
                val viewModel = owner as JalriLixViewModel
                val state = viewModel.state
                val currentState = state.value
                // Follows the same pattern as ErrorCallbacks selector 1, but clears
                // isActionInProgress instead of isLoading.
                state.value = currentState.copy(
                    errorDialog = ErrorMessageMapper.map(throwable),
                    isActionInProgress = false,
                )
            }
            6 -> {
                val builder = p1 as UseCaseExecutionScopeBuilder<*>
                val viewModel = owner as ProfileEditViewModel
                builder.onStart = GuardedAction(1, viewModel)
                builder.onNext = StateReducer2(6, viewModel)
                builder.onError = ActionHandler(4, viewModel)
            }
            7 -> {
                val builder = p1 as UseCaseExecutionScopeBuilder<*>
                val viewModel = owner as RoamingViewModel
                builder.onStart = SwitchAction(2, viewModel)
                builder.onNext = ActionHandler(5, viewModel)
                // ErrorCallbacks selector 2 returns the roaming state to IDLE with a mapped error
                // dialog.
                builder.onError = ErrorCallbacks(2, viewModel)
            }
            else -> {
                val biometricState = p1 as BiometricState
                val viewModel = owner as PrivaRelViewModel
                val state = viewModel.uiState
                val currentState = state.value
                // Ends the loading started by the PrivaRel branch of StateUpdateAction and stores
                // the new biometric state.
                state.value = currentState.copy(
                    loadingStatus = LoadingStatus.IDLE,
                    biometricState = biometricState,
                )
            }
        }
    }
}
