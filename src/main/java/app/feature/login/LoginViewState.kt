/*
 * A snapshot of the login screen, where LoginViewState() means nothing loaded, no spinners and no
 * error.
 */
package app.feature.login

import app.auth.config.LoginConfiguration
import ui.error.UiError

data class LoginViewState(
    val loginConfiguration: LoginConfiguration? = null,
    val isWebViewLoading: Boolean = false,
    val isLoadingData: Boolean = false,
    val errorLayout: UiError? = null,
)
