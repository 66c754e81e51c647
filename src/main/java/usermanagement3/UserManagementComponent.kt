package usermanagement3

import com.arkivanov.decompose.ComponentContext
import componentBase.BaseScreenComponent

class UserManagementComponent(
    componentContext: ComponentContext
) : BaseScreenComponent<UserManagementViewModel>(componentContext) {
    override val tag: String = "UserManagementScreen"

    /**
     * The view model is resolved without parameters, so its dependencies come only from injection.
     */
    private val viewModel =
        getViewModel<UserManagementViewModel>()
    val stateFlow = viewModel.stateFlow
    override val events = viewModel.stateStore
}
