/*
 * Picks one of several callbacks from the integer kind fixed at construction. Kinds 0, 3, 4 and
 * every other value install onSuccess and onError on the builder passed as the argument. Kinds 1
 * and 2 reset a view model's state, and kind 5 forwards a dialog result. Each branch casts target
 * and argument without checks, so a mismatched pair throws ClassCastException only when invoke
 * runs.
 */
package app.dashboard

import actions.ScreenActions
import app.kaktus.mobil.feature.ui.roaming.RoamingViewModel
import callbacks.ResultCallback
import consents.ConsentsFailureHandler
import handlers.FailureHandler
import usage.LoadingStatus
import passwordchange.PasswordChangeViewModel
import passwordchange.ScreenState
import payments.PaymentsViewModel
import screen.ScreenViewModel
import state.StateUpdateLambda
import ui.missingpayment.MissingPaymentViewModel
import usecase.SingleUseCaseExecutionScopeBuilder
import usecase.UseCaseExecutionScopeBuilder
import useractions.DuhUserActions

/**
 * Callbacks shared by several screens; [kind] selects which one runs for [target].
 */
class DashboardActions(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?) {
        // Any kind outside 0 to 5, negative values included, falls to the else branch and treats
        // target as a PaymentsViewModel.
        when (kind) {
            0 -> {
                val builder = argument as SingleUseCaseExecutionScopeBuilder<Any?, Any?>
                val viewModel = target as DashboardViewModel
                builder.onSuccess = ResultCallback(1, viewModel)
                builder.onError = ConsentsFailureHandler(viewModel, 1)
            }
            // Kinds 1 and 2 ignore the argument; only the target view model is touched.
            1 -> FhUserActions(target as MissingPaymentViewModel)
            2 -> PasswordChangeActions(target as PasswordChangeViewModel)
            // Kind 3 hands the builder wiring to RoamingActions instead of setting the callbacks
            // inline.
            3 -> RoamingActions(target as RoamingViewModel).invoke(argument as UseCaseExecutionScopeBuilder)
            4 -> {
                val builder = argument as UseCaseExecutionScopeBuilder
                val viewModel = target as ScreenViewModel
                builder.onSuccess = StateUpdateLambda(6, viewModel)
                builder.onError = FailureHandler(5, viewModel)
            }
            5 -> {
                // The cast only checks that the argument is a Boolean; onDialogResult runs whether
                // it is true or false.
                argument as Boolean
                (target as ScreenActions).onDialogResult()
            }
            else -> {
                val builder = argument as UseCaseExecutionScopeBuilder
                val viewModel = target as PaymentsViewModel
                builder.onSuccess = StateUpdateLambda(8, viewModel)
                builder.onError = FailureHandler(7, viewModel)
            }
        }
    }
}

/**
 * Clears loadingStatus and error in a single copy so they change together, then calls dismiss
 * before refresh on the navigator.
 */
private fun FhUserActions(
    viewModel: MissingPaymentViewModel,
) {
    viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
        loadingStatus = LoadingStatus.IDLE,
        error = null,
    )
    viewModel.navigator.dismiss()
    viewModel.navigator.refresh()
}

/**
 * Marks the request finished, moves the screen to SUCCESS and drops any earlier error, all in one
 * state write.
 */
private fun PasswordChangeActions(
    viewModel: PasswordChangeViewModel,
) {
    viewModel.state.value = viewModel.state.value.copy(
        requestLoadingStatus = LoadingStatus.IDLE,
        screenState = ScreenState.SUCCESS,
        error = null,
    )
}

/**
 * Used only by kind 3; it overwrites whatever onSuccess and onError the builder held before.
 */
private class RoamingActions(
    private val viewModel: RoamingViewModel,
) : (UseCaseExecutionScopeBuilder) -> Unit {
    override fun invoke(p1: UseCaseExecutionScopeBuilder) {
        p1.onSuccess = StateUpdateLambda(4, viewModel)
        p1.onError = DuhUserActions(7, viewModel)
    }
}
