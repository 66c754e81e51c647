/*
 * Draws a selectable chip as a material3 Card whose onClick makes the whole chip clickable. The
 * border exists only while the chip is selected, and SelectableCardContent2 draws the label for
 * the same flag.
 */
package app.textfield

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.Dimens
import app.theme2.WidgetTheme

/** A clickable chip with [text]; a selected one gets the highlight border and the accent label. */
@Composable
fun LabelWithIcon(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    Card(
        onClick = onClick,
        modifier = modifier,
        border = if (selected) BorderStroke(Dimens.borderWidth, WidgetTheme.colors.highlight) else null,
        content = SelectableCardContent2(text, selected),
    )
}
