/*
 * Confirms the credit top-up's warning dialog: the dialog is removed from the UI state, and only
 * then is the top-up submitted.
 */
package lambdas

import ixdeRix.IxdeRixViewModel
import ui.arch.update

/**
 * The confirm button of a screen's warning dialog; [kind] 1 is the credit top-up: the dialog closes
 * and the top-up goes on.
 */
class WarningPrimaryLambda(
    private val kind: Int,
    private val viewModel: Any,
) : () -> Any? {
    override fun invoke(): Any? {
        val topUpViewModel = viewModel as IxdeRixViewModel
        // The warning is cleared before onSubmit runs, and every other state field keeps its
        // value.
        update(topUpViewModel.uiState) { copy(warningDialog = null) }
        topUpViewModel.onSubmit()
        return Unit
    }
}
