/*
 * Draws the footer of a card: the fast-track icon followed by the update-time text, both tinted
 * with the theme's value tint colour.
 */
package smallwidget

import androidx.compose.runtime.Composable
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.RowScope
import androidx.glance.layout.padding
import androidx.glance.text.Text
import app.theme2.AppTheme
import app.theme2.Dimens

internal class RowIconLambda(
    private val text: String,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Image(
            provider = ImageProvider(R.drawable.ic_fast_track),
            contentDescription = "",
            colorFilter = ColorFilter.tint(AppTheme.colors.valueTint),
        )

        // Start padding of iconSpacing separates the caption from the icon. No maxLines is set, so
        // the caption may wrap.
        Text(
            text = text,
            modifier = GlanceModifier.padding(start = Dimens.iconSpacing),
            style = AppTheme.typography.widgetBodyCaption.copy(color = AppTheme.colors.valueTint),
        )

    }
}
