/*
 * Puts the payment screen's one-click payment switch into its loading state when a use case run
 * starts, by replacing the state flow's value.
 */
package lambdas

import jalrilix.presentation.JalriLixViewModel

/**
 * The start callback of a screen's use case run; [kind] 1 is the online payment screen's one-click
 * payment switch, which shows loading until its result or error callback ends it.
 */
class UpdateMsisdnLambda(
    private val kind: Int,
    private val viewModel: Any,
) : () -> Any? {
    override fun invoke(): Any? {
        // The object passed in must be a JalriLixViewModel, or the cast throws.
        val paymentViewModel = viewModel as JalriLixViewModel
        // The copy keeps every other field of the current state and only turns the loading flag
        // on.
        paymentViewModel.stateFlow.value = paymentViewModel.stateFlow.value.copy(isOneClickPaymentSwitchLoading = true)
        return Unit
    }
}
