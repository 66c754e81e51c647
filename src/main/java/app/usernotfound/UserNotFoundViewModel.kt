/*
 * View model for the user-not-found screen. goBack, and onOkClicked through the view interface's
 * default, both end in the signed-in navigator's goBack.
 */
package app.usernotfound

import kotlinx.coroutines.flow.MutableStateFlow
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator as NavigationHost
import ui.arch.SharedViewModel

class UserNotFoundViewModel(
    private val navigator: NavigationHost
) : SharedViewModel<UserNotFoundViewState, UserNotFoundViewModelBase>(), UserNotFoundView {

    val uiState = MutableStateFlow(UserNotFoundViewState())

    override val tag: String = "UserNotFoundViewModel"

    override fun goBack() {
        navigator.goBack()
    }

    companion object {
        private const val tag = "UserNotFoundViewModel"
    }
}
