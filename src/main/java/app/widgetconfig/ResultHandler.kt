/*
 * Handles a single result for one of several view models or a channel; kind picks the branch and
 * fixes the casts of both target and argument. Error branches log the throwable, turn it into a UI
 * error, hand it to updateState, or cancel a channel with it. Other branches step back in
 * navigation, restart loading, store a code, or set start, success and error hooks on a use case
 * scope builder.
 */
package app.widgetconfig

import app.dashboard.DashboardViewModel
import app.solnera.ui.SolneRaVerificationViewModel
import consents.ConsentsViewModel
import dashboard.personalisation.DashboardPersonalisationViewModel
import dashboard.personalisation.LoadingAction
import errors.toUiError
import kotlinx.coroutines.flow.update
import usage.LoadingStatus
import menu.MenuViewModel
import rootnavigation.NavigationHost
import garrarex.OrderSummaryViewModel
import ui.arch.updateState
import usecase.UseCaseExecutionScopeBuilder
import usermanagement3.UserManagementViewModel
import io.ktor.utils.io.ByteChannel

// Each kind handles a result of a different owner
class ResultHandler(val kind: Int, val target: Any?) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val e = p0 as Throwable
                val widgetConfigViewModel = target as WidgetConfigViewModel
                val reducer = MultiActionLambda(0, e)
                updateState(widgetConfigViewModel.mutableState, reducer)
            }
            1 -> {
                val e = p0 as Throwable
                val consentsViewModel = target as ConsentsViewModel
                consentsViewModel.logger.e(e) { "Observe data error: " }
            }
            2 -> {
                NavigationHost.back((target as DashboardViewModel).navigation)
            }
            3 -> {
                val personalisationViewModel = target as DashboardPersonalisationViewModel
                val state = personalisationViewModel.mutableState
                // Clears the loading flag first, then reloads with the current showDataRoaming
                // value and a callback of kind 4 bound to the same view model.
                state.value = state.value.copy(isLoading = false)
                val showDataRoaming = state.value.showDataRoaming
                val callback = LoadCallback(4, personalisationViewModel)
                personalisationViewModel.executeWith(personalisationViewModel.loadUseCase, showDataRoaming, callback)
            }
            4 -> {
                val code = p0 as String?
                val otpViewModel = target as SolneRaVerificationViewModel
                // A null code marks it missing: null gives isCodeMissing true and code null, while
                // a string gives false and stores the string.
                otpViewModel.mutableState.update { it.copy(isCodeMissing = code == null, code = code) }
            }
            5 -> {
                val e = p0 as Throwable
                val menuViewModel = target as MenuViewModel
                menuViewModel.handleError(e)
            }
            6 -> {
                val scope = p0 as UseCaseExecutionScopeBuilder<*>
                val orderSummaryViewModel = target as OrderSummaryViewModel
                // Only sets the three hooks on the builder; nothing runs here.
                scope.onStart = LoadingAction(2, orderSummaryViewModel)
                scope.onSuccess = StateReducer(9, orderSummaryViewModel)
                scope.onError = ErrorCallback(4, orderSummaryViewModel)
            }
            7 -> {
                // Unlike the other branches, the error may be null here, and the target is a
                // ByteChannel rather than a view model.
                val e = p0 as Throwable?
                val channel = target as ByteChannel
                // Fails the channel only for a non-null error and only while it is not closed for
                // reading.
                if (e != null && !channel.isClosedForRead) {
                    channel.cancel(e)
                }
            }
            else -> {
                // Any kind from 8 up, or below 0, lands here: it logs, then sets loading back to
                // IDLE and shows the error layout in one copy.
                val e = p0 as Throwable
                val userManagementViewModel = target as UserManagementViewModel
                userManagementViewModel.logger.e(e) { "Data for user management not loaded" }
                val state = userManagementViewModel.mutableState
                state.value = state.value.copy(
                    contentLoadingStatus = LoadingStatus.IDLE,
                    errorLayout = e.toUiError()
                )
            }
        }
    }
}
