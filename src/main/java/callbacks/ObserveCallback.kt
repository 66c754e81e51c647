/*
 * Configures a use case scope for the user management screen. The argument is cast to the scope
 * builder and the target to UserManagementViewModel, and onNext is set to put each emitted value
 * into the state.
 */
package callbacks

import app.kaktus.mobil.feature.data.model.ui.user.UserManagementUiData
import ui.arch.update
import usecase.UseCaseExecutionScopeBuilder
import usermanagement3.UserManagementViewModel

// Use case scope set-ups of several screens; kind picks the one to run against target.
class ObserveCallback(
    val kind: Int,
    val target: Any
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        else -> {
            // Each value of the user list flow replaces the shown users.
            val builder = p1 as UseCaseExecutionScopeBuilder<*>
            val model = target as UserManagementViewModel
            // The data is cast without a check, so a value of another type throws
            // ClassCastException when onNext runs.
            builder.onNext = { data -> update(model.stateFlow) { copy(contentData = data as UserManagementUiData) } }
            Unit
        }
    }
}
