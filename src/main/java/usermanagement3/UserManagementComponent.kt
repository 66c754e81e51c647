/*
 * Builds the user management screen component: it gets UserManagementViewModel through
 * withViewModel and exposes its state flow and the toast messages of its stateStore.
 */
package usermanagement3

import com.arkivanov.decompose.ComponentContext
import componentBase.BaseScreenComponent
import componentBase.withViewModel
import ui.arch.stateStore

class UserManagementComponent(
    componentContext: ComponentContext
) : BaseScreenComponent<UserManagementViewModel>(componentContext) {
    override val screenName: String = "UserManagementScreen"

    private val viewModel =
        withViewModel<UserManagementViewModel>()
    val stateFlow = viewModel.stateFlow
    val events = viewModel.stateStore.toastMessages()
}
