/*
 * Decompose screen component for the user-not-found screen. It lazily gets its view model, exposes
 * that view model's state and UI event stream, and sends system back presses to goBack.
 */
package app.usernotfound

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.backhandler.BackCallback
import componentBase.BaseScreenComponent
import componentBase.withViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class UserNotFoundComponent(
    componentContext: ComponentContext,
) : BaseScreenComponent<UserNotFoundViewModel>(componentContext) {

    override val screenName: String = tag

    /**
     * Created on first access; the property initializers below and the back callback read it, so
     * it is built during construction.
     */
    val viewModel: UserNotFoundViewModel by lazy { withViewModel() }

    val mutableState: MutableStateFlow<UserNotFoundViewState> = viewModel.uiState

    val state: SharedFlow<UserNotFoundViewModelBase> = viewModel.uiEventSource

    init {
        // Back navigation leaves the screen through the view model
        componentContext.backHandler.register(BackCallback { viewModel.goBack() })
    }

    companion object {
        const val tag = "UserNotFoundScreen"
    }
}
