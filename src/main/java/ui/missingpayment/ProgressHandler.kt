/*
 * A start callback that marks the credit top-up button as loading when a use case run begins.
 */
package ui.missingpayment

import ixdeRix.IxdeRixViewModel
import ui.arch.update

/**
 * Start callbacks of use case runs; [kind] picks the screen and [target] is cast to its view
 * model: 1 is the credit top-up, which shows loading on its button.
 */
class ProgressHandler(
    private val kind: Int,
    private val target: Any,
) : () -> Any? {
    override fun invoke(): Any? {
        // target must be an IxdeRixViewModel, or the cast throws ClassCastException.
        update((target as IxdeRixViewModel).uiState) { copy(isTopUpCreditLoading = true) }
        // Returns Unit so the handler fits the () -> Any? type.
        return Unit
    }
}
