/*
 * Click handler for two uses selected by kind. Kind 0 launches a coroutine in the given scope that
 * shows the tooltip. Any other kind reports the chosen PaymentMethod to OrderSummaryCallbacks.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.product.card

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import garrarex.OrderSummaryCallbacks
import ordersummary.PaymentMethod

class TooltipAction(
    val kind: Int,
    val target: Any,
    val argument: Any
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Launching returns immediately, so the click handler never waits for the tooltip to
            // appear.
            0 -> (target as CoroutineScope).launch(block = PackageExpirationCoroutine(argument as TooltipState))
            else -> (target as OrderSummaryCallbacks).onPaymentMethodSelected(argument as PaymentMethod)
        }
    }

}
