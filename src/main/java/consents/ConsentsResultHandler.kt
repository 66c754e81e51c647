/*
 * Dispatches on kind to result handling or scope wiring for several view models. Result kinds
 * write a use case's output into state and end loading, and the consents kind also chains the next
 * use case. Wiring kinds attach start, next and error callbacks to a use-case execution scope.
 * Casts must match the kind, and kinds above 5 store user-management data.
 */
package consents

import app.consent.UserConsent
import app.dashboard.DashboardErrorHandler
import app.dashboard.DashboardViewModel
import faq.FaqViewModel
import app.identifier.IdentifierViewModel
import app.kaktus.mobil.feature.data.model.ui.user.UserManagementUiData
import dashboard.personalisation.DashboardPersonalisationViewModel
import dashboard.personalisation.LoadingAction
import elnolix.TelmeTecViewModel
import usermanagement3.UserManagementViewModel
import app.widgetconfig.MultiActionLambda
import app.widgetconfig.MultiEventLambda
import app.widgetconfig.MultiHandlerLambda
import kotlinx.collections.immutable.toImmutableList
import ui.arch.update
import usage.LoadingStatus
import usecase.UseCaseExecutionScopeBuilder

// Single-argument callback; `kind` selects the owner it serves and the action.
class ConsentsResultHandler(
    private val owner: Any,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Runs as onNext of the consents load wired by ConsentsStateUpdater kind 0. The list is
        // stored as an immutable list and loading ends, then saveUseCase starts with callbacks
        // from ConsentsDashboardHandler kind 0.
        0 -> {
            // The element type is erased at runtime, so this cast checks only that the argument is
            // a List.
            val list = p1 as List<UserConsent>
            val vm = owner as ConsentsViewModel
            update(vm.state) {
                copy(
                    contentLoadingStatus = LoadingStatus.IDLE,
                    consents = list.toImmutableList(),
                )
            }
            vm.startFlowNoArgs(vm.saveUseCase, ConsentsDashboardHandler(vm, 0))
            Unit
        }
        1 -> {
            (owner as DashboardViewModel).logError(p1 as Throwable)
        }
        2 -> {
            val scope = p1 as UseCaseExecutionScopeBuilder<*>
            val vm = owner as DashboardPersonalisationViewModel
            scope.onStart = LoadingAction(0, vm)
            scope.onNext = MultiActionLambda(3, vm)
            scope.onError = MultiEventLambda(1, vm)
            Unit
        }
        3 -> {
            val scope = p1 as UseCaseExecutionScopeBuilder<*>
            val vm = owner as FaqViewModel
            scope.onNext = ConsentsErrorHandler(vm, 3)
            scope.onError = vm::processError
            Unit
        }
        4 -> {
            val scope = p1 as UseCaseExecutionScopeBuilder<*>
            val vm = owner as IdentifierViewModel
            scope.onNext = DashboardErrorHandler(3, vm)
            scope.onError = MultiHandlerLambda(vm, 3)
            Unit
        }
        // Started by ConsentsStateUpdater kind 3 once TelmeTec data has been stored.
        5 -> {
            val scope = p1 as UseCaseExecutionScopeBuilder<*>
            val vm = owner as TelmeTecViewModel
            scope.onNext = DashboardErrorHandler(5, vm)
            scope.onNext = MultiHandlerLambda(vm, 5)
            Unit
        }
        else -> {
            // A null result is stored as contentData, and the error layout is cleared.
            val uiData = p1 as UserManagementUiData?
            val vm = owner as UserManagementViewModel
            update(vm.state) {
                copy(
                    contentLoadingStatus = LoadingStatus.IDLE,
                    errorLayout = null,
                    contentData = uiData,
                )
            }
        }
    }
}
