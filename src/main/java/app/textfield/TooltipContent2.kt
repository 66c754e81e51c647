/*
 * Wraps content in a Material 3 tooltip box whose rich tooltip shows the given text in the body
 * style and secondary colour. The tooltip state and coroutine scope are remembered across
 * recompositions. The long-click handler launches tooltipState.show in that scope, because show
 * suspends and cannot run in a click callback.
 */
package app.textfield

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import app.theme2.LocalWidgetColors as LocalColors
import app.theme2.LocalWidgetTypography as LocalTypography

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
internal fun TooltipContent2(
    text: String,
    content: @Composable () -> Unit,
) {
    // The scope is tied to this composition, so a show still running is cancelled when the
    // function leaves it.
    val crx = rememberCoroutineScope()
    val tooltipState = rememberTooltipState()

    // With user input turned off, TooltipBox does not open the tooltip from its own gestures. A
    // short click does nothing, so the long click is the only trigger.
    TooltipBox(
        positionProvider = TooltipDefaults.rememberRichTooltipPositionProvider(),
        tooltip = {
            RichTooltip {
                Text(
                    text,
                    Modifier.padding(8.dp),
                    LocalColors.current.textSecondary,
                    style = LocalTypography.current.body,
                )
            }
        },
        state = tooltipState,
        focusable = false,
        enableUserInput = false,
    ) {
        // The tooltip is shown on long click of the wrapped content
        Box(
            Modifier.combinedClickable(
                onClick = {},
                onLongClick = { crx.launch { tooltipState.show() } },
            )
        ) {
            content()
        }
    }
}
