/*
 * Draws a selectable card body: an icon in the top-end corner above a title and subtitle. The
 * class is itself a composable ColumnScope lambda, so an instance can be used as card content.
 * Only the title reacts to the selected flag, by switching its typography and colour. The subtitle
 * always uses the secondary palette colour and body style.
 */
package app.textfield

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.theme2.Dimens
import app.theme2.LocalColorPalette
import app.theme2.LocalCustomTypography
import app.theme2.selectedBody

/**
 * The icon resource id is passed straight to painterResource, so it must name a drawable.
 */
class SelectableCardContent(
    private val iconResId: Int,
    private val title: String,
    private val subtitle: String,
    private val selected: Boolean,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // Full width gives TopEnd alignment the whole card width, which keeps the icon against the
        // right edge.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // Icon pinned to the top end corner of the card
            Row(
                modifier = Modifier.padding(Dimens.iconPadding).align(Alignment.TopEnd),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(iconResId),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            }
            // Declared after the icon row, so the text column is drawn over the icon wherever the
            // two overlap.
            Column(modifier = Modifier.padding(Dimens.contentPadding)) {
                // When selected, the title uses selectedBody and selectedText. Otherwise it uses
                // body and secondaryText, which is the same look as the subtitle.
                Text(
                    text = title,
                    style = if (selected) {
                        LocalCustomTypography.current.selectedBody
                    } else {
                        LocalCustomTypography.current.body
                    },
                    color = if (selected) {
                        LocalColorPalette.current.selectedText
                    } else {
                        LocalColorPalette.current.secondaryText
                    },
                )
                // The subtitle ignores the selected flag.
                Text(
                    text = subtitle,
                    color = LocalColorPalette.current.secondaryText,
                    style = LocalCustomTypography.current.body
                )
            }
        }
    }
}
