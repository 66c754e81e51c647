/*
 * Dismisses the credit top-up's warning dialog by setting it to null in the UI state, without
 * submitting anything.
 */
package lambdas

import ixdeRix.IxdeRixViewModel
import ui.arch.update

/** The dismiss button of a screen's warning dialog; [kind] 1 is the credit top-up: the dialog closes. */
class WarningSecondaryLambda(
    private val kind: Int,
    private val viewModel: Any,
) : () -> Any? {
    override fun invoke(): Any? {
        // The copy keeps every other state field.
        update((viewModel as IxdeRixViewModel).uiState) { copy(warningDialog = null) }
        return Unit
    }
}
