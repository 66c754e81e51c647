/*
 * Draws a fixed banner with one image and, beside it, two stacked strings. The first string uses
 * the primary text colour and the alternate title style, and the second uses the secondary colour
 * and the medium body style. Colours and text styles are read from the widget composition locals,
 * so they follow whatever the enclosing composition provides.
 */
package app.topup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import text.stringResource
import lambdas.ComposeStrings
import app.theme2.Dimens
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography
import app.theme2.titleStyleAlt

/**
 * Takes no data, so the caller's modifier on the outer row only decides where the banner goes and
 * how big it is.
 */
@Composable
internal fun IconWithTwoTexts(modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null content description makes the image decorative for accessibility, which leaves
        // the two texts to carry the message.
        Image(
            // Drawable resource id
            painter = painterResource(2131230897),
            contentDescription = null,
            modifier = Modifier.size(size = Dimens.iconSize)
        )
        // The start padding keeps the texts one content spacing away from the icon, and the row
        // centres the whole column vertically against the icon.
        Column(
            modifier = Modifier.padding(start = Dimens.contentSpacing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(ComposeStrings.favoritesToastTextBold),
                color = LocalWidgetColors.current.textPrimary,
                style = LocalWidgetTypography.current.titleStyleAlt,
            )
            Text(
                text = stringResource(ComposeStrings.favoritesToastText),
                color = LocalWidgetColors.current.textSecondary,
                style = LocalWidgetTypography.current.bodyMedium,
            )
        }
    }
}
