/*
 * Shows a tooltip from a coroutine by calling TooltipState.show with MutatePriority.Default.
 * TooltipClickAction launches it when the question icon is clicked.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package tariff.screen

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope

class ShowTooltipCoroutine(
    private val tooltipState: TooltipState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        tooltipState.show(MutatePriority.Default)
    }
}
