/*
 * Lays out the text column of a card: a heading of up to two lines, a weighted middle row with the
 * subtitle and value, and a bottom footer row with the update time. It must be invoked inside a
 * Glance Column, because the middle row takes its weight from the passed ColumnScope.
 */
package smallwidget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.Text
import app.theme2.AppTheme
import app.theme2.Dimens

internal class ColumnContentLambda(
    private val title: String,
    private val subtitle: String,
    private val value: String,
    private val updatedAt: String,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The heading width is fixed to Dimens.titleWidth and capped at two lines, so a long title
        // wraps instead of widening the column.
        Text(
            text = title,
            modifier = GlanceModifier
                .padding(start = Dimens.contentPadding, top = Dimens.contentPadding)
                .width(Dimens.titleWidth),
            style = AppTheme.typography.widgetHeading2.copy(color = AppTheme.colors.outline),
            maxLines = 2,
        )

        // Longer titles push the value row further down
        val textPadding = if (title.length > 8) Dimens.spacerNormal else Dimens.spacerSmall
        // A 9-character title gets spacerNormal above this row, while an 8-character one gets
        // spacerSmall. defaultWeight gives the row the column's leftover height, so the footer row
        // stays at the bottom.
        Row(
            modifier = with(scope) { GlanceModifier.defaultWeight() }
                .padding(horizontal = Dimens.contentPadding, vertical = 0.dp)
                .padding(top = textPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The subtitle ends up as the medium label and the value as the bold large text in
            // RowTextLambda.
            RowLabelLambda(subtitle, value)(this)
        }
        Row(
            modifier = GlanceModifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding, vertical = 0.dp)
                .padding(bottom = 0.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.Bottom,
        ) {
            // The footer centres the update icon and caption horizontally along the bottom edge.
            RowIconLambda(updatedAt)(this)
        }
    }
}
