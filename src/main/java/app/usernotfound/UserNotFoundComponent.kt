package app.usernotfound

import Ae.k_2
import C9.c_2
import componentBase.BaseScreenComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class UserNotFoundComponent(
    componentContext: c_2,
) : BaseScreenComponent<UserNotFoundViewModel>(componentContext) {

    override fun screenName(): String = tag

    override val viewModel: UserNotFoundViewModel by getViewModel()

    /**
     * The state is owned by the view model. The component only exposes the same flows.
     */
    override val mutableState: MutableStateFlow<UserNotFoundViewState> = viewModel.uiState

    override val state: StateFlow<UserNotFoundViewState> = viewModel.stateStore

    /**
     * Without this handler, a back press would not reach the view model.
     */
    init {
        // Back navigation leaves the screen through the view model
        componentContext.d().a(k_2.a { viewModel.goBack() })
    }

    companion object {
        const val tag = "UserNotFoundScreen"
    }
}
