/*
 * Ends a failed request of the missing payment method prompt: it casts the target to
 * CalmeFenViewModel and writes back a copy of its state with the request idle and the error mapped
 * by toUiError for the layout.
 */
package callbacks

import errors.toUiError
import ui.missingpayment.CalmeFenViewModel
import usage.LoadingStatus

/**
 * Error callbacks of use case runs; [kind] picks the screen and [target] is cast to its view
 * model: 2 is the missing payment method prompt's request, whose error is shown in its layout.
 */
class ErrorHandler(
    private val kind: Int,
    private val target: Any,
) : (Throwable) -> Any? {
    override fun invoke(error: Throwable): Any? {
        val viewModel = target as CalmeFenViewModel
        viewModel.state.value = viewModel.state.value.copy(requestLoadingStatus = LoadingStatus.IDLE, errorLayout = error.toUiError())
        return Unit
    }
}
