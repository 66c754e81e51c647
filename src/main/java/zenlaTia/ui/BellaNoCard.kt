/*
 * Renders one zone's text in a padded column. The formatted text becomes an annotated string, so
 * marked parts are drawn in the highlight style, while the rest uses the smaller bodySmall style
 * in the card text color.
 */
package zenlaTia.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.kaktus.mobil.feature.data.model.ui.bellano.BellaNo
import formattedtext.toAnnotatedString
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalColors
import app.theme2.LocalWidgetTypography as LocalTypography

// Content of a single roaming zone card; formatted parts of the text get the highlight style.
@Composable
internal fun BellaNoCard(
    bellaNo: BellaNo,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = Dimens.screenPadding, vertical = Dimens.cardPadding),
    ) {
        val text = bellaNo.text
        // Only the span-level attributes of this bodyMedium style survive toSpanStyle, such as its
        // font size and the color49 color. Those are applied to the formatted runs inside the
        // bodySmall base text.
        val highlightStyle = LocalTypography.current.bodyMedium.copy(color = LocalColors.current.color49)
        Text(
            text = text.toAnnotatedString(
                highlightStyle.toSpanStyle(),
                LocalContext.current,
                null
            ),
            style = LocalTypography.current.bodySmall.copy(color = LocalColors.current.cardText),
        )
    }
}
