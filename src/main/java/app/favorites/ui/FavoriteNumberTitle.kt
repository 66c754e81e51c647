/*
 * Renders a favorite number's title as text: resolveText supplies the label, and the theme
 * supplies the body style and primary text color.
 */
package app.favorites.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import zenlavo.FavoriteNumber
import text.resolveText as localizedText
import app.theme2.WidgetTheme
import app.theme2.bodyStyle

@Composable
fun FavoriteNumberTitle(favoriteNumber: FavoriteNumber) {
    val label = localizedText(favoriteNumber.title)
    val style = WidgetTheme.typography.bodyStyle
    Text(
        text = label,
        color = WidgetTheme.colors.textPrimary,
        style = style,
    )
}
