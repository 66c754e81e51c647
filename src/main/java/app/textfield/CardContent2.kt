/*
 * Lays out a card's inner row: a text column on the left with an optional label line above the
 * body, and an optional tinted icon pinned to the end. Text colors and styles come from
 * WidgetTheme, while the caller supplies the icon tint.
 */
package app.textfield

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import text.TextResource
import text.asString
import app.theme2.Dimens
import app.theme2.WidgetTheme

/**
 * Card content: an optional header above the body text, with a tinted icon at the end of the row.
 */
@Composable
internal fun CardContent2(
    header: TextResource?,
    body: TextResource,
    @DrawableRes iconId: Int?,
    iconTint: Color,
) {
    Row(
        modifier = Modifier
            .padding(Dimens.padding)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the column all the width the icon leaves over, so long text wraps
        // instead of pushing the icon out of the row.
        Column(modifier = Modifier.weight(1f)) {
            // A null header drops the label line, leaving the body as the only text.
            if (header != null) {
                Text(
                    text = header.asString(),
                    style = WidgetTheme.typography.label.copy(color = WidgetTheme.colors.color33)
                )
            }
            Text(
                text = body.asString(),
                style = WidgetTheme.typography.body.copy(color = WidgetTheme.colors.color31),
            )
        }
        if (iconId != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null contentDescription treats the icon as decorative, and the start padding
                // keeps it apart from the text.
                Icon(
                    painter = painterResource(iconId),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = Dimens.padding)
                        .size(Dimens.iconSize),
                    tint = iconTint,
                )
            }
        }
    }
}
