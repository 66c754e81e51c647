/*
 * On a failed credit top-up it casts the target to IxdeRixViewModel and logs the error first. It
 * then updates the UI state to stop the top-up loading and show the error as a dialog.
 */
package callbacks

import errors.toUiError
import ixdeRix.IxdeRixViewModel
import ui.arch.update

/**
 * Error callbacks of use case runs; [kind] picks the screen and [target] is cast to its view
 * model: 2 is the credit top-up, whose failure is shown as its error dialog.
 */
class FailureHandler(
    private val kind: Int,
    private val target: Any,
) : (Throwable) -> Any? {
    override fun invoke(error: Throwable): Any? {
        val viewModel = target as IxdeRixViewModel
        viewModel.logError(error)
        update(viewModel.uiState) { copy(isTopUpCreditLoading = false, errorDialog = error.toUiError()) }
        return Unit
    }
}
