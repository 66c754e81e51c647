/*
 * A start callback object for the order summary.
 */
package handlers

import garrarex.OrderSummaryViewModel
import usage.LoadingStatus

// Start callbacks of several screens' loads; kind picks the one to run against target.
class StartHandler(
    val target: Any,
    val kind: Int
) : () -> Any? {

    /**
     * Every kind takes the single else branch, so target must be an OrderSummaryViewModel.
     */
    override fun invoke(): Any? = when (kind) {
        else -> {
            // The order summary's load shows loading in place of the content and clears an
            // earlier load error.
            val model = target as OrderSummaryViewModel
            // Clearing errorLayout together with setting LOADING hides the retry layout as soon as
            // a reload starts.
            model.viewState.value = model.viewState.value.copy(contentLoadingStatus = LoadingStatus.LOADING, errorLayout = null)
            Unit
        }
    }
}
