/*
 * A callback object whose kind picks between two unrelated view models; it casts both its target
 * and its argument to the types that kind expects.
 */
package datascreen

import app.lordalin.LordaLinViewModel
import errors.toUiError
import privarel.PrivaRelViewModel
import usage.LoadingStatus
import usecase.UseCaseExecutionScopeBuilder

/**
 * Two callbacks of the shared [DataViewModelLambda]: kind 4 configures the payment card screen's
 * reload of its payment data after a payment (a failure is logged); kind 6 is the biometric
 * setup's error callback (the enable button stops loading and the error shows in a dialog).
 */
class NavigationScope(private val viewModel: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            // Kind 4 handles no error itself: it installs onError on the run's builder, so any
            // later failure of that run goes to the payment card view model's logError.
            4 -> {
                val owner = viewModel as LordaLinViewModel
                (arg as UseCaseExecutionScopeBuilder<*>).onError = { owner.logError(it) }
            }
            else -> {
                val owner = viewModel as PrivaRelViewModel
                val error = arg as Throwable
                owner.logError(error)
                // Both fields change in one copy, so the spinner stops in the same state update
                // that opens the dialog.
                owner.uiState.value = owner.uiState.value.copy(
                    enableBiometricButtonState = LoadingStatus.IDLE,
                    errorDialog = error.toUiError(),
                )
            }
        }
    }
}
