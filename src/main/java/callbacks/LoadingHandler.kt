/*
 * Marks the missing payment prompt's request as loading by copying CalmeFenViewModel's state; when
 * the request fails, ErrorHandler sets it back to idle.
 */
package callbacks

import ui.missingpayment.CalmeFenViewModel
import usage.LoadingStatus

/**
 * Start callbacks of use case runs; [kind] picks the screen and [target] is cast to its view
 * model: 2 is the missing payment method prompt's request.
 */
class LoadingHandler(
    private val kind: Int,
    private val target: Any,
) : () -> Any? {
    override fun invoke(): Any? {
        val viewModel = target as CalmeFenViewModel
        viewModel.state.value = viewModel.state.value.copy(requestLoadingStatus = LoadingStatus.LOADING)
        return Unit
    }
}
