/*
 * Dispatches one callback to a view model, picked by kind, and casts both the stored view model
 * and the argument to the types that branch expects. Some branches set the start, success and
 * error hooks of a use case scope builder. Others write results or errors into the view model's
 * mutable state, log failures, or start a follow-up use case.
 */
package app.widgetconfig

import app.dashboard.DashboardCallback
import app.dashboard.DashboardViewModel
import app.kaktus.mobil.feature.data.model.ui.user.UserManagementUiData
import app.kaktus.mobil.network.rest.result.NetworkError
import app.solnera.ui.SolneRaVerificationViewModel
import appresources.Strings
import callbacks.ObserveCallback
import consents.ConsentsViewModel
import errors.toUiError
import kotlinx.collections.immutable.toImmutableList
import usage.LoadingStatus
import menu.MenuViewModel
import preferences.StartLambda
import elnolix.TelmeTecViewModel
import obvofen.ObvoFenViewModel
import text.resourceText
import ui.arch.SharedViewModel
import usecase.UseCaseExecutionScopeBuilder
import usermanagement3.UserManagementViewModel

// Each kind handles a callback of a different view model
class WidgetConfigCallback(val viewModel: SharedViewModel<*, *>, val kind: Int) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val scope = p0 as UseCaseExecutionScopeBuilder<*>
                val widgetConfigViewModel = viewModel as WidgetConfigViewModel
                scope.onSuccess = SuccessCallback(0, widgetConfigViewModel)
                scope.onError = FailureCallback(0, widgetConfigViewModel)
            }
            1 -> {
                // Every element is copied into an immutable list before it replaces consents in
                // the state.
                val list = p0 as List<*>
                val consentsViewModel = viewModel as ConsentsViewModel
                val state = consentsViewModel.mutableState
                state.value = state.value.copy(consents = list.toImmutableList())
            }
            2 -> {
                val scope = p0 as UseCaseExecutionScopeBuilder<*>
                val dashboardViewModel = viewModel as DashboardViewModel
                // On success this only navigates back; errors go to the dashboard callback of kind
                // 0.
                val onSuccess = ResultHandler(2, dashboardViewModel)
                scope.onSuccess = onSuccess
                scope.onError = DashboardCallback(0, dashboardViewModel)
            }
            3 -> {
                val e = p0 as Throwable
                val otpViewModel = viewModel as SolneRaVerificationViewModel
                val state = otpViewModel.mutableState
                // The not-found message is set only for an HTTP error with code 404; other errors
                // keep the current errorMessage.
                if (e is NetworkError.HttpError && e.code == 404) {
                    state.value = state.value.copy(errorMessage = resourceText(Strings.otpNotFound))
                }
                // Loading stops and handleError runs before the error layout is written, so the
                // final copy reads the state as it stands after handleError.
                state.value = state.value.copy(isLoading = false)
                otpViewModel.handleError(e)
                state.value = state.value.copy(errorLayout = e.toUiError())
            }
            4 -> {
                val menuViewModel = viewModel as MenuViewModel
                val callback = ResultCallback(3, menuViewModel)
                // Ignores its argument and only starts the menu use case with a result callback of
                // kind 3.
                menuViewModel.execute(menuViewModel.menuUseCase, callback)
            }
            5 -> {
                val e = p0 as Throwable
                val telmeTecViewModel = viewModel as TelmeTecViewModel
                telmeTecViewModel.logger.e(e) { "Observing data for roaming limit screen failed" }
            }
            6 -> {
                val scope = p0 as UseCaseExecutionScopeBuilder<*>
                val obvoFenViewModel = viewModel as ObvoFenViewModel
                scope.onStart = StartLambda(3, obvoFenViewModel)
                scope.onSuccess = DashboardCallback(5, obvoFenViewModel)
                scope.onError = ErrorListener(8, obvoFenViewModel)
            }
            else -> {
                val uiData = p0 as UserManagementUiData
                val userManagementViewModel = viewModel as UserManagementViewModel
                val state = userManagementViewModel.mutableState
                // Clears loading and any earlier error before observation of the user management
                // use case begins with an observe callback of kind 7.
                state.value = state.value.copy(
                    contentLoadingStatus = LoadingStatus.IDLE,
                    errorLayout = null,
                    userManagementUiData = uiData
                )
                val callback = ObserveCallback(7, userManagementViewModel)
                userManagementViewModel.observe(userManagementViewModel.userManagementUseCase, callback)
            }
        }
    }
}
