/*
 * Binds the login screen's view model to a Decompose component and exposes its state and its
 * events to the UI. The provider creates the view model on first access, and the synchronized lazy
 * makes concurrent first reads share one instance.
 */
package login

import app.feature.login.LoginViewModel
import app.feature.login.LoginViewModelBase
import app.feature.login.LoginViewModelProvider
import app.feature.login.LoginViewState
import com.arkivanov.decompose.ComponentContext
import componentBase.BaseScreenComponent
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import ui.arch.SharedViewModel

/**
 * The login screen of the root: the web sign-in page and its view model.
 */
class ScreenComponent(componentContext: ComponentContext) : BaseScreenComponent<SharedViewModel<LoginViewState, LoginViewModelBase>>(componentContext) {

    /**
     * The name the base component is given for this screen.
     */
    override val screenName: String = "LoginScreen"

    /**
     * Kept by the instance keeper, so one view model survives configuration changes.
     */
    val viewModel: SharedViewModel<LoginViewState, LoginViewModelBase> by lazy(LazyThreadSafetyMode.SYNCHRONIZED, LoginViewModelProvider(this))

    /**
     * Reading state casts to LoginViewModel, so the provider must return that type or the read
     * throws.
     */
    val state: StateFlow<LoginViewState> get() = (viewModel as LoginViewModel).state

    /**
     * The events come from the shared base type, so no cast is needed here.
     */
    val events: SharedFlow<LoginViewModelBase> get() = viewModel.uiEventSource
}
