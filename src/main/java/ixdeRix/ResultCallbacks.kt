/*
 * Gathers success, error and scope setup callbacks for several screens, picked by selector.
 * Branches 4 and 6 only fill a UseCaseExecutionScopeBuilder with callbacks from StateReducer2,
 * ActionHandler, SwitchAction and ErrorCallbacks. The other branches log, navigate, forward to the
 * view model, or read the current state and store a modified copy, so unnamed fields keep their
 * values.
 */
package ixdeRix

import app.kaktus.mobil.feature.ui.roaming.RoamingViewModel
import privarel.PrivaRelView
import privarel.PrivaRelViewModel
import domain.bonus.MoreAboutJalroRioList
import errors.ErrorMessageMapper
import events.BiometricSetupDialogEvent
import garviria.ConfigurationOrFilterLambda
import ui.arch.updateState
import usage.LoadingStatus
import ui.missingpayment.ActionHandler
import missingpayment.MissingPaymentViewModel
import myaccount.MyAccountViewModel
import app.onboarding.consents.OnboardingConsentsViewModel
import jalrilix.presentation.JalriLixViewModel
import app.ui.SwitchAction
import datascreen.DataViewModel
import usecase.UseCaseExecutionScopeBuilder

/**
 * Result callbacks for several screens; [selector] chooses which one runs.
 */
class ResultCallbacks(
    @JvmField val selector: Int,
    @JvmField val payload: Any?,
) : (Any?) -> Unit {

    /**
     * Selectors must match the payload type: for example selector 3 needs a DataViewModel payload
     * and a MoreAboutJalroRioList argument.
     */
    override fun invoke(p1: Any?) {
        when (selector) {
            0 -> {
                val throwable = p1 as Throwable
                val viewModel = payload as IxdeRixViewModel
                // The throwable is logged before the state changes. It then becomes the payload of
                // StateReducer2 selector 0, which receives the current state as its argument and
                // picks the phone number error or error dialog from the HTTP code.
                viewModel.logger.e(throwable) { "TopUpCredit failed:" }
                viewModel.uiState.updateState(StateReducer2(0, throwable))
            }
            1 -> {
                // The event is only type-checked, and its contents are never read.
                p1 as BiometricSetupDialogEvent
                val view = payload as PrivaRelView
                view.onCancelClicked()
            }
            2 -> {
                p1 as Unit
                val viewModel = payload as MissingPaymentViewModel
                val state = viewModel.state
                val currentState = state.value
                // Success counterpart of StateReducer2 selector 2, which also sets
                // requestLoadingStatus to IDLE but fills errorLayout instead of clearing it.
                state.value = currentState.copy(
                    requestLoadingStatus = LoadingStatus.IDLE,
                    errorLayout = null,
                )
                viewModel.navigator.goBack()
            }
            3 -> {
                val list = p1 as MoreAboutJalroRioList
                val viewModel = payload as DataViewModel
                val state = viewModel.state
                val currentState = state.value
                // ViewModelCallbacks selector 2 installs this as onSuccess. The loaded list
                // replaces bonuses in the same copy that ends loading.
                state.value = currentState.copy(
                    loadingStatus = LoadingStatus.IDLE,
                    bonuses = list,
                )
            }
            4 -> {
                val builder = p1 as UseCaseExecutionScopeBuilder<*>
                val viewModel = payload as MyAccountViewModel
                // On success, StateReducer2 selector 4 replaces the whole MyAccountViewState
                // instead of copying it.
                builder.onSuccess = StateReducer2(4, viewModel)
                builder.onError = ActionHandler(1, viewModel)
            }
            5 -> {
                val consents = p1 as List<*>
                val viewModel = payload as OnboardingConsentsViewModel
                // The consents list and the view model are captured by ConfigurationOrFilterLambda
                // selector 1, which is handed to updateState.
                viewModel.state.updateState(ConfigurationOrFilterLambda(1, consents, viewModel))
            }
            6 -> {
                val builder = p1 as UseCaseExecutionScopeBuilder<*>
                val viewModel = payload as JalriLixViewModel
                builder.onStart = SwitchAction(1, viewModel)
                builder.onNext = ActionHandler(3, viewModel)
                builder.onError = ErrorCallbacks(1, viewModel)
            }
            7 -> {
                val throwable = p1 as Throwable
                val viewModel = payload as RoamingViewModel
                viewModel.onError(throwable)
            }
            else -> {
                val throwable = p1 as Throwable
                val viewModel = payload as PrivaRelViewModel
                val state = viewModel.uiState
                val currentState = state.value
                // Counterpart of the PrivaRel branch of StateUpdateAction. That branch sets
                // LOADING and clears error, while this one returns to IDLE and stores the mapped
                // error.
                state.value = currentState.copy(
                    loadingStatus = LoadingStatus.IDLE,
                    error = ErrorMessageMapper.map(throwable),
                )
            }
        }
    }
}
