/*
 * Supplies card content that centers a single label in a full-width box at least the card minimum
 * height tall, switching the label's style and color on the selected flag.
 */
package app.textfield

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.Dimens
import app.theme2.WidgetTheme
import app.theme2.titleStyle
import app.theme2.bodyStyle

/**
 * Returns a lambda instead of drawing directly, so it fits a ColumnScope content slot such as
 * showSpacedColumn's. The theme values are read only when that lambda runs in composition.
 */
fun SelectableCardContent2(label: String, selected: Boolean): @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = Modifier
            .heightIn(min = Dimens.cardMinSize)
            .widthIn(min = 0.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        val textStyle = if (selected) WidgetTheme.typography.titleStyle else WidgetTheme.typography.bodyStyle
        val contentColor = if (selected) WidgetTheme.colors.textAccent else WidgetTheme.colors.textPrimary
        Text(text = label, modifier = Modifier.padding(Dimens.medium), color = contentColor, style = textStyle)
    }
}
