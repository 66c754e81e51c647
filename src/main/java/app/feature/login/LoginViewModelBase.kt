/*
 * The abstract event type of the login view model, tied to LoginViewState through UiEvent.
 */
package app.feature.login

import ui.arch.UiEvent

abstract class LoginViewModelBase : UiEvent<LoginViewState>
