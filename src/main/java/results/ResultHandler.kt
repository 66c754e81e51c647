/*
 * Ends a credit top-up run. It casts its target to the top-up view model and clears the top-up
 * loading flag. It then sends the event that opens the payment page, carrying the result as a
 * string.
 */
package results

import ixdeRix.IxdeRixViewModel
import ixdeRix.OpenPaymentOnWebEvent
import ui.arch.update

/**
 * Result callbacks of use case runs; [kind] picks the screen and [target] is cast to its view
 * model: 2 is the credit top-up, whose result is the payment page to open.
 */
class ResultHandler(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        val viewModel = target as IxdeRixViewModel
        // Loading is cleared before the event goes out, so the button has stopped loading by the
        // time the page opens.
        update(viewModel.uiState) { copy(isTopUpCreditLoading = false) }
        viewModel.sendEvent(OpenPaymentOnWebEvent(result as String))
        return Unit
    }
}
