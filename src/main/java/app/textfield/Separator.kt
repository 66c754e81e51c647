/*
 * Draws a Material3 horizontal divider whose color and thickness default to the theme's separator
 * color and Dimens.separatorThickness, the same thickness the card's second shadow layer uses.
 */
package app.textfield

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalColorPalette

@Composable
fun Separator(
    modifier: Modifier = Modifier,
    color: Color = LocalColorPalette.current.separatorColor,
    thickness: Dp = Dimens.separatorThickness,
) {
    HorizontalDivider(
        modifier = modifier,
        thickness = thickness,
        color = color
    )
}
