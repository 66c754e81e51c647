/*
 * Callback run with a use case result. It casts target to the missing payment view model, sets the
 * loading status to IDLE, drops the error layout, then goes back through the view model's
 * navigator.
 */
package success

import ui.missingpayment.CalmeFenViewModel
import usage.LoadingStatus

/**
 * Result callbacks of use case runs; [kind] picks the screen and [target] is cast to its view
 * model: 4 is the missing payment method prompt recorded as shown, which then closes.
 */
class SuccessHandler(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        val viewModel = target as CalmeFenViewModel
        viewModel.state.value = viewModel.state.value.copy(requestLoadingStatus = LoadingStatus.IDLE, errorLayout = null)
        viewModel.navigator.goBack()
        return Unit
    }
}
