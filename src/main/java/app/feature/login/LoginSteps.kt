/*
 * Holds the helpers LoginViewModel uses to run use cases and change its state. startState and
 * LoginStep launch a case in the scope and report a Result. onPhase sets the loading flag, runs a
 * suspend block and routes its value or mapped error to callbacks. The remaining helpers update
 * the state through modifyState.
 */
package app.feature.login

import app.kaktus.mobil.android.R
import connection.ConnectionState
import errors.ErrorMessageMapper
import kotlinx.coroutines.launch
import navigation.StartDestination
import text.TextBuilder
import ui.error.ErrorType
import ui.error.UiError
import usecase.UseCase

// The steps LoginViewModel runs its use cases with: each run is launched in the view model scope.

/**
 * Runs a step of [useCase] that takes no arguments; [block] gets the use case and its argument.
 */
internal fun <T> LoginViewModel.startState(useCase: UseCase<Unit, T>, block: (UseCase<Unit, T>, Unit) -> Unit) =
    block(useCase, Unit)

/**
 * Runs a step of [useCase] for [args]; [block] gets the step as receiver.
 */
internal fun <A, T> LoginViewModel.startState(useCase: UseCase<A, T>, args: A, block: LoginStep<A, T>.(A) -> Unit) =
    LoginStep(this, useCase).block(args)

/**
 * One run of a use case; the outcome reaches the caller as a [Result].
 */
internal class LoginStep<A, T>(private val viewModel: LoginViewModel, private val useCase: UseCase<A, T>) {
    // Returns at once; onResult is called later, from inside the coroutine launched in
    // viewModel.scope.
    fun incompleteOutcome(args: A, onResult: (Result<T>) -> Unit) {
        viewModel.scope.launch {
            // runCatching turns a thrown failure into Result.failure, so onResult receives every
            // outcome instead of the exception escaping.
            onResult(runCatching { useCase(args) })
        }
    }
}

/**
 * Computes the result of [useCase] for [args].
 */
internal suspend fun <A, T> UseCase<A, T>.incompleteOutcome(args: A): T = invoke(args)

/**
 * Shows the loading form, runs [run], hands its value to [onSuccess] or its failure (as a
 * [UiError]) to [onError], then always calls [onFinally].
 */
internal fun <T> LoginViewModel.onPhase(
    run: suspend () -> T,
    onSuccess: (T) -> Unit,
    onError: (UiError) -> Unit,
    onFinally: () -> Unit,
) {
    // The flag is set before the launch, so the loading form shows before run starts. onPhase
    // never clears it itself, so onFinally has to if the form should hide.
    modifyState { copy(isLoadingData = true) }
    scope.launch {
        try {
            // onSuccess runs inside the try, so an exception it throws is also logged and sent to
            // onError.
            onSuccess(run())
        } catch (error: Throwable) {
            logError(error)
            onError(ErrorMessageMapper.map(error))
        } finally {
            // onFinally runs after success or error, and also when the coroutine is cancelled.
            onFinally()
        }
    }
}

internal fun LoginViewModel.modifyState(update: LoginViewState.() -> LoginViewState) {
    state.value = state.value.update()
}

/**
 * The web page stops loading, so its progress is hidden.
 */
internal fun LoginViewModel.stopLoadingState() {
    modifyState { copy(isWebViewLoading = false) }
}

/**
 * A failed token exchange is logged and shown as an error layout.
 */
internal fun LoginViewModel.handleFailure(error: Throwable) {
    logError(error)
    // isWebViewLoading is cleared as well, so the page's progress does not stay over the error
    // layout.
    modifyState { copy(isWebViewLoading = false, errorLayout = ErrorMessageMapper.map(error)) }
}

/**
 * After sign-in the user starts on the dashboard, or in onboarding while the app consent is
 * missing.
 */
internal fun LoginViewModel.navigateTo(destination: StartDestination) {
    modifyState { copy(isWebViewLoading = false) }
    when (destination) {
        StartDestination.DASHBOARD -> remote.showSignedIn()
        StartDestination.ONBOARDING -> remote.showOnboarding()
    }
}

/**
 * Every ConnectionError maps to the same generic no-connection title and message, whatever its
 * details.
 */
internal fun ConnectionState.ConnectionError.toUiError(): UiError = UiError(
    title = TextBuilder.fromResource(R.string.error_no_connection_title),
    message = TextBuilder.fromResource(R.string.error_no_connection_message),
    type = ErrorType.GENERIC,
)
