package app.usernotfound

import kotlinx.coroutines.flow.MutableStateFlow
import rootnavigation.NavigationHost
import ui.arch.SharedViewModel

class UserNotFoundViewModel(
    private val navigator: NavigationHost
) : SharedViewModel<UserNotFoundViewState, UserNotFoundViewModelBase>(), UserNotFoundView {

    override val uiState = MutableStateFlow(UserNotFoundViewState())

    override fun viewModelTag(): String = tag

    /**
     * Back goes through the root navigation host, so leaving this screen follows the host's back
     * stack.
     */
    override fun goBack() {
        navigator.goBack()
    }

    companion object {
        private const val tag = "UserNotFoundViewModel"
    }
}
