/*
 * Renders a card with partially formatted text and a trailing icon in one row, followed by a
 * full-width more-info button that calls onClick. The title typography, recolored to color31, is
 * passed to the formatter, while the Text itself uses the body style in color32. The button takes
 * its container and content colors from the widget color set.
 */
package card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.textfield.ActionButton
import app.textfield.CustomCard
import formattedtext.toAnnotatedString
import text.stringResource
import strings.Strings
import app.theme2.Dimens
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography
import app.theme2.titleStyle
import app.theme2.bodyStyle

@Composable
fun TextCard(
    text: PartiallyFormatedText,
    onClick: () -> Unit,
    modifier: Modifier
) {
    CustomCard(modifier = modifier) {
        // The title style is turned into a span style and recolored to color31. It is then handed
        // to toAnnotatedString along with the current context.
        val annotatedString =
            text.toAnnotatedString(
                LocalWidgetTypography.current.titleStyle.toSpanStyle()
                    .copy(color = LocalWidgetColors.current.color31),
                LocalContext.current,
                null
            )

        Row(modifier = Modifier.fillMaxWidth().padding(Dimens.cardPadding),
            verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 lets the text fill the width left after the fixed-size image. This keeps
            // the image at the trailing edge and makes long text wrap instead of pushing the image
            // out.
            Text(
                text = annotatedString, style = LocalWidgetTypography.current.bodyStyle,
                color = LocalWidgetColors.current.color32,
                modifier = Modifier.weight(1f)
            )

            Image(
                painter = painterResource(2131230907),
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSpacing)
            )
        }

        // The button sits below the row, so it gets only horizontal and bottom padding; the row's
        // own padding already separates it from the text. The disabled content color reuses the
        // enabled content color, so only the container color changes when the button is disabled.
        ActionButton(
            text = stringResource(Strings.MORE_INFO),
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = Dimens.cardPadding)
                .padding(bottom = Dimens.cardPadding),
            colors = ButtonDefaults.buttonColors(
                containerColor = LocalWidgetColors.current.buttonContainer,
                contentColor = LocalWidgetColors.current.buttonContent,
                disabledContainerColor = LocalWidgetColors.current.buttonDisabledContainer,
                disabledContentColor = LocalWidgetColors.current.buttonContent
            ),
            onClick = onClick
        )
    }
}
