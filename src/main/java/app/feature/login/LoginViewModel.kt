/*
 * Runs the login screen's state. When the view model is built, it loads the login configuration
 * through the redirect mapper, and the lambdas given to onPhase put the configuration, an error
 * layout or a cleared loading flag into the view state. login sends the URL to the login use case
 * and passes the result to navigateTo or handleFailure. onLoginError and onRefreshPage write the
 * public state flow directly.
 */
package app.feature.login

import logout.LoginUserCase
import logout.RedirectUrlMapper
import rootnavigation.NavigationHost
import connection.ConnectionState
import stateflow.handleConnectionError
import ui.arch.SharedViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LoginViewModel(val remote: NavigationHost,
                     private val stateSource: RedirectUrlMapper,
                     private val loginUseCase: LoginUserCase
): SharedViewModel<LoginViewState, LoginViewModelBase>(), LoginActions {

    override val tag: String = "LoginViewModel"

    /**
     * Public so that StateUpdateAction with kind 0 can set isLoadingData on it from outside.
     */
    val state = MutableStateFlow(LoginViewState())

    init {
        loadLoginConfiguration()
    }

    private fun loadLoginConfiguration() {
        startState(stateSource) { redirectUrlMapper, res ->
            onPhase({
                redirectUrlMapper.incompleteOutcome(
                    res
                )
            },
                {

                    // On success, stores the configuration, marks the web view as loading and
                    // drops any earlier error.
                    modifyState { copy(
                        loginConfiguration = it,
                        isWebViewLoading = true,
                        errorLayout = null
                    )
                    }
                },
                {
                     stopLoadingState()

                    modifyState { copy(
                        errorLayout = it,
                        isLoadingData = false
                    ) } }
            ){
                // The last block passed to onPhase only clears the data-loading flag.
                modifyState { copy(isLoadingData = false) }
            }
        }
    }

    override fun login(url: String) {
        val args = LoginUserCase.Args(url)
        startState(loginUseCase, args) { res ->
            incompleteOutcome(res)
            { result ->
                result.onSuccess(::navigateTo).onFailure(
                    ::handleFailure,
                )
            }
        }
    }

    override fun onLoginError(error: ConnectionState.ConnectionError) {
        // Stops the web view spinner first, then hands the mapped error to handleConnectionError
        // on the same flow.
        state.value = state.value.copy(isWebViewLoading = false)

        handleConnectionError(state) { copy(errorLayout = error.toUiError()) }

    }

    override fun onRefreshPage() {
        // Drops any earlier configuration and error, so only the data loader shows until the
        // reload ends.
        state.value = LoginViewState(
            isLoadingData = true,
            loginConfiguration = null,
            isWebViewLoading = false,
            errorLayout = null
        )
        scope.launch {
            // Waits half a second, then repeats the load that init runs.
            delay(500)
            loadLoginConfiguration()
        }
    }
}
