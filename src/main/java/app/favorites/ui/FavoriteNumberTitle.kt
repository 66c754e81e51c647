package app.favorites.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import zenlavo.FavoriteNumber
import resources.localizedText
import app.theme2.WidgetTheme
import theme.bodyTextStyle

@Composable
fun FavoriteNumberTitle(favoriteNumber: FavoriteNumber) {
    val label = localizedText(favoriteNumber.title)
    val style = bodyTextStyle(WidgetTheme.LocalTypography.current)
    Text(
        text = label,
        color = WidgetTheme.LocalColors.current.textPrimary,
        style = style,
    )
}
