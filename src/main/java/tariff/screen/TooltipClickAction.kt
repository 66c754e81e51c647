/*
 * Click handler for the tooltip icon. Each invocation launches a new coroutine in the given scope
 * that shows the tooltip through ShowTooltipCoroutine.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package tariff.screen

import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TooltipClickAction(
    private val coroutineScope: CoroutineScope,
    private val tooltipState: TooltipState,
) : Function0<Unit> {
    override fun invoke() {
        coroutineScope.launch(block = ShowTooltipCoroutine(tooltipState))
    }
}
