/*
 * Dispatches on kind to one of six actions, each tied to a different view model passed as owner.
 * Some kinds fill a use-case execution scope with its start, next and error callbacks. Others
 * apply a use case result to a view model's state flow or fields. The owner and argument casts
 * must match the kind, or a ClassCastException is thrown, and any kind above 4 runs the
 * user-management branch.
 */
package consents

import app.dashboard.DashboardViewModel
import app.data.DataLambda
import app.identifier.IdentifierViewModel
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUiData
import dashboard.personalisation.DashboardPersonalisationViewModel
import elnolix.TelmeTecViewModel
import app.settings.SettingsLambda
import app.support.SupportEventLambda
import app.username.UsernameLambda
import usermanagement3.UserManagementViewModel
import app.widgetconfig.MultiHandlerLambda
import app.widgetconfig.MultiResultLambda
import model.personalisation.PersonalisationSettings
import ui.arch.update
import usage.LoadingStatus
import usecase.UseCaseExecutionScopeBuilder

// Single-argument callback; `kind` selects the owner it serves and the action.
class ConsentsDashboardHandler(
    private val owner: Any,
    private val kind: Int,
) : Function1<Any?, Any?> {
    /** Whether a switch a screen shows is on or off. */
    enum class ConsentState { ON, DENIED }

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Wires the saveUseCase flow that ConsentsResultHandler kind 0 starts after consents are
        // loaded; only the start and next callbacks are set here.
        0 -> {
            val scope = p1 as UseCaseExecutionScopeBuilder<*>
            val vm = owner as ConsentsViewModel
            scope.onStart = MultiHandlerLambda(vm, 1)
            scope.onNext = MultiResultLambda(1, vm)
            Unit
        }
        1 -> {
            // Null is accepted and stored as contentData; loading ends and any error layout is
            // cleared.
            val data = p1 as DashboardUiData?
            val vm = owner as DashboardViewModel
            update(vm.stateFlow) {
                copy(
                    contentLoadingStatus = LoadingStatus.IDLE,
                    errorLayout = null,
                    contentData = data,
                )
            }
        }
        2 -> {
            // Copies the settings' items and roaming flag into state and ends loading.
            val settings = p1 as PersonalisationSettings
            val vm = owner as DashboardPersonalisationViewModel
            update(vm.state) {
                copy(
                    contentLoadingStatus = LoadingStatus.IDLE,
                    personalisationItems = settings.items,
                    showDataRoaming = settings.showDataRoaming,
                )
            }
        }
        3 -> {
            // Reached as the onNext set by ConsentsErrorHandler kind 4, which passes the use
            // case's string result.
            val stuid = p1 as String
            val vm = owner as IdentifierViewModel
            vm.identifier = stuid
            vm.reload()
        }
        4 -> {
            val scope = p1 as UseCaseExecutionScopeBuilder<*>
            val vm = owner as TelmeTecViewModel
            scope.onStart = SupportEventLambda(2, vm)
            scope.onNext = DataLambda(5, vm)
            scope.onError = UsernameLambda(3, vm)
            Unit
        }
        else -> {
            val scope = p1 as UseCaseExecutionScopeBuilder<*>
            val vm = owner as UserManagementViewModel
            scope.onStart = SettingsLambda(6, vm)
            scope.onNext = MultiHandlerLambda(vm, 7)
            scope.onError = MultiResultLambda(8, vm)
            Unit
        }
    }
}
