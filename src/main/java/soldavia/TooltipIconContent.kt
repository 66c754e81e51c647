/*
 * Draws a square icon sized to Dimens.padding. Each click goes to a ShowTooltipAction, which shows
 * the tooltip in the supplied scope.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package soldavia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import kotlinx.coroutines.CoroutineScope
import app.theme2.Dimens

@Composable
fun TooltipIconContent(
    coroutineScope: CoroutineScope,
    tooltipState: TooltipState
) {
    // Color.Unspecified applies no tint, so the drawable keeps its own colors.
    Icon(
        painter = painterResource(2131230915),
        contentDescription = null,
        modifier = Modifier
            .size(Dimens.padding)
            .clickable(onClick = ShowTooltipAction(coroutineScope, tooltipState)),
        tint = Color.Unspecified,
    )
}
