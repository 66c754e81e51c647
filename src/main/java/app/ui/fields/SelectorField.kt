/*
 * Draws a full-width outlined row that works as a read-only picker. The text shows the current
 * choice, and a click only hands control back to the caller through onClick. The outline uses the
 * secondary text colour and the medium widget shape from the theme locals.
 */
package app.ui.fields

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.Dimens
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetShapes

/** A field showing the chosen [text] with [trailingContent] after it; a click opens the choice. */
@Composable
fun SelectorField(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    trailingContent: @Composable () -> Unit = {},
) {
    // Order matters here: border and clickable come before padding, so the whole outlined area,
    // padding included, takes the click and the content sits spacingMedium inside the outline.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(BorderStroke(Dimens.borderWidth, LocalWidgetColors.current.textSecondary), LocalWidgetShapes.current.medium)
            .clickable(onClick = onClick)
            .padding(Dimens.spacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the text take the width trailingContent leaves, which keeps the trailing
        // content at the end.
        Text(text = text, modifier = Modifier.weight(1f), color = LocalWidgetColors.current.textPrimary)
        trailingContent()
    }
}
