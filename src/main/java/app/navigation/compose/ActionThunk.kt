/*
 * A no-argument callback that, when invoked, puts the missing payment view model into loading and
 * clears its error.
 */
package app.navigation.compose

import missingpayment.MissingPaymentViewModel
import usage.LoadingStatus

/**
 * Start callback of a use case run; [index] 4 is the missing payment method screen's text load,
 * which shows loading and drops an earlier error.
 */
class ActionThunk(
    private val index: Int,
    private val target: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        // A target of any other type makes this cast throw ClassCastException.
        val viewModel = target as MissingPaymentViewModel
        viewModel.state.value = viewModel.state.value.copy(loadingStatus = LoadingStatus.LOADING, errorLayout = null)
        return Unit
    }
}
