/*
 * Draws a label in the medium body style and a value in the bold large style, both in the primary
 * colour. The value is kept to one line, while the label may wrap.
 */
package smallwidget

import androidx.compose.runtime.Composable
import androidx.glance.layout.RowScope
import androidx.glance.text.Text
import app.theme2.AppTheme

internal class RowTextLambda(
    private val title: String,
    private val value: String,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val t = AppTheme.typography.widgetBodyMedium
        Text(
            text = title,
            style = t.copy(color = AppTheme.colors.primary),
        )

        val t2 = AppTheme.typography.widgetBodyBoldLarge
        Text(
            text = value,
            style = t2.copy(color = AppTheme.colors.primary),
            maxLines = 1,
        )
    }
}
