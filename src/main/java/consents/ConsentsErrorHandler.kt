/*
 * Dispatches on kind to error handling or scope wiring for several view models. Error kinds log
 * the throwable, and for consents they also turn it into an error layout. Wiring kinds attach the
 * callbacks a use case runs on start, next value and error. Casts of owner and argument must match
 * the kind, and any kind above 5 logs a user-management error.
 */
package consents

import app.core.CoreLambda
import app.dashboard.DashboardErrorHandler
import app.dashboard.DashboardViewModel
import faq.FaqViewModel
import app.identifier.IdentifierViewModel
import dashboard.personalisation.DashboardPersonalisationViewModel
import elnolix.TelmeTecViewModel
import app.screens.ScreenLambda
import app.support.SupportActionLambda
import usermanagement3.UserManagementViewModel
import errors.ErrorMessageMapper
import ui.arch.update
import usage.LoadingStatus
import usecase.UseCaseExecutionScopeBuilder

// Single-argument callback; `kind` selects the owner it serves and the action.
class ConsentsErrorHandler(
    private val owner: Any,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Used as onError for the consents load: loading stops and the mapped error is shown,
        // while the consents already in state stay as they were.
        0 -> {
            val error = p1 as Throwable
            val vm = owner as ConsentsViewModel
            vm.getLogger().e("GetUserConsents failed:", error)
            update(vm.state) {
                copy(
                    contentLoadingStatus = LoadingStatus.IDLE,
                    errorLayout = ErrorMessageMapper.map(error),
                )
            }
        }
        1 -> {
            val scope = p1 as UseCaseExecutionScopeBuilder<*>
            val vm = owner as DashboardViewModel
            scope.onNext = ConsentsDashboardHandler(vm, 1)
            scope.onError = DashboardErrorHandler(0, vm)
            Unit
        }
        2 -> {
            val error = p1 as Throwable
            // Logs only; the personalisation state is not touched.
            val vm = owner as DashboardPersonalisationViewModel
            vm.getLogger().e("Failed to save data for extra dashboard personalisation", error)
        }
        // The argument is ignored, so ConsentsResultHandler kind 3 can use this as onNext to
        // reload content whatever value arrives.
        3 -> {
            (owner as FaqViewModel).loadContent()
        }
        4 -> {
            val scope = p1 as UseCaseExecutionScopeBuilder<*>
            val vm = owner as IdentifierViewModel
            scope.onNext = ConsentsDashboardHandler(vm, 3)
            scope.onError = vm::processError
            Unit
        }
        5 -> {
            val scope = p1 as UseCaseExecutionScopeBuilder<*>
            val vm = owner as TelmeTecViewModel
            scope.onStart = CoreLambda(2, vm)
            scope.onNext = ScreenLambda(5, vm)
            scope.onError = SupportActionLambda(3, vm)
            Unit
        }
        else -> {
            val error = p1 as Throwable
            val vm = owner as UserManagementViewModel
            vm.getLogger().e("Observing data for user management failed", error)
        }
    }
}
