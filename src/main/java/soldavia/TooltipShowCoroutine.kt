/*
 * A suspending function object that calls show on the tooltip state with MutatePriority.Default.
 * It ignores the scope it receives, which lets it serve directly as a launch block.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package soldavia

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope

class TooltipShowCoroutine(
    private val tooltipState: TooltipState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tooltipState.show(MutatePriority.Default)
    }
}
