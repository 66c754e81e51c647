/*
 * Chooses between the clickable and the plain Material 3 Card overloads, and both use one shared
 * set of colours.
 */
package app.textfield

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetShapes

/**
 * The app's card: a white surface with the card corner radius on the screen background. It is
 * clickable only when [onClick] is given, and [enabled] then decides whether clicks go through.
 */
@Composable
fun CustomCard(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    shape: Shape = LocalWidgetShapes.current.card,
    enabled: Boolean = true,
    containerColor: Color = LocalWidgetColors.current.cardBackground,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The disabled colours equal the enabled ones, so enabled = false stops clicks without greying
    // the card. The content colour is always textPrimary, whatever containerColor is.
    val colors = CardDefaults.cardColors(
        containerColor = containerColor,
        contentColor = LocalWidgetColors.current.textPrimary,
        disabledContainerColor = containerColor,
        disabledContentColor = LocalWidgetColors.current.textPrimary,
    )
    // The plain overload takes no click or enabled state, so when onClick is null, enabled has no
    // effect.
    if (onClick != null) {
        Card(onClick = onClick, modifier = modifier, enabled = enabled, shape = shape, colors = colors, content = content)
    } else {
        Card(modifier = modifier, shape = shape, colors = colors, content = content)
    }
}
