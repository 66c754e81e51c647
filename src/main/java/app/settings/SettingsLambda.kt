/*
 * A function object that applies one state change to the linked users view model each time it is
 * invoked.
 */
package app.settings

import ui.arch.update
import usage.LoadingStatus
import usermanagement3.UserManagementViewModel

/**
 * Start callback of the linked users screen's load ([kind] is the shared callbacks' number for
 * it): the content shows loading and an earlier error layout goes.
 */
class SettingsLambda(private val kind: Int, private val target: Any) : () -> Any? {
    override fun invoke(): Any? {
        val viewModel = target as UserManagementViewModel
        // target must be a UserManagementViewModel or the cast throws. Clearing errorLayout keeps
        // an earlier error from showing under the loading state.
        update(viewModel.stateFlow) { copy(contentLoadingStatus = LoadingStatus.LOADING, errorLayout = null) }
        return Unit
    }
}
