/*
 * A click handler that launches a TooltipShowCoroutine in the given scope each time it is invoked.
 * The suspending show therefore runs in that scope instead of inside the click call.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package soldavia

import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowTooltipAction(
    private val coroutineScope: CoroutineScope,
    private val tooltipState: TooltipState
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch(block = TooltipShowCoroutine(tooltipState))
    }
}
