/*
 * Sends a single argument by caseIndex to one of five bodies: the consent list and dashboard
 * results, the personalisation save set-up, and the settings and user management errors. Each body
 * casts captured to its screen model and p1 to the value it expects, so a mismatched index and
 * object throws ClassCastException. Case 4 changes no state itself; it hands the scope builder two
 * further callback objects.
 */
package app.widgetconfig

import app.consent.UserConsent
import app.dashboard.DashboardViewModel
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUiData
import consents.ConsentsViewModel
import dashboard.personalisation.DashboardPersonalisationViewModel
import errors.toUiError
import kotlinx.collections.immutable.toImmutableList
import settings.SettingsViewModel
import ui.arch.update
import usage.LoadingStatus
import usecase.UseCaseExecutionScopeBuilder
import usermanagement3.UserManagementViewModel

// Several single-argument lambdas sharing one class; caseIndex selects the body.
class MultiResultLambda(val caseIndex: Int, val captured: Any) : (Any?) -> Any? {

    /**
     * caseIndex must match the captured type; any index not listed runs the user management error
     * body.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        1 -> {
            @Suppress("UNCHECKED_CAST")
            val list = p1 as List<UserConsent>
            val vm = captured as ConsentsViewModel
            // Every emission of the stored consents replaces the shown list.
            update(vm.state) { copy(contentLoadingStatus = LoadingStatus.IDLE, contentData = list.toImmutableList()) }
            Unit
        }
        2 -> {
            val data = p1 as DashboardUiData
            val vm = captured as DashboardViewModel
            update(vm.stateFlow) { copy(contentLoadingStatus = LoadingStatus.IDLE, errorLayout = null, contentData = data) }
            Unit
        }
        4 -> {
            val scope = p1 as UseCaseExecutionScopeBuilder<*>
            val vm = captured as DashboardPersonalisationViewModel
            // A saved order closes the screen; a failure is shown like a failed load.
            scope.onSuccess = ErrorActionDispatcher(1, vm)
            scope.onError = MultiEventLambda(1, vm)
            Unit
        }
        6 -> {
            val e = p1 as Throwable
            val vm = captured as SettingsViewModel
            val stateFlow = vm.stateFlow
            // Only errorLayout changes: contentLoadingStatus keeps its value, and the error is not
            // logged, unlike the user management case.
            stateFlow.value = stateFlow.value.copy(errorLayout = e.toUiError())
            Unit
        }
        else -> {
            val e = p1 as Throwable
            val vm = captured as UserManagementViewModel
            vm.logError(e)
            update(vm.stateFlow) { copy(contentLoadingStatus = LoadingStatus.IDLE, errorLayout = e.toUiError()) }
            Unit
        }
    }
}
