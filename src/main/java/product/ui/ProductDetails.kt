/*
 * Renders a selectable product card and the icon-and-text rows used inside it. ProductSheet passes
 * the selection flag and select action to showSpacedColumn and supplies ProductItemContent as its
 * content. ProductDescription draws one line of partially formatted text, optionally preceded by
 * an icon. Colors and typography are read from theme composition locals, so both functions need
 * the app theme around them.
 */
package product.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import formattedtext.toAnnotatedString
import tariff.screen.ProductSelectAction
import zenlavo.TariffUiDataItem
import textfield.showSpacedColumn
import app.theme2.Dimens
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography

@Composable
fun ProductSheet(
    item: TariffUiDataItem,
    action: ProductSelectAction,
    modifier: Modifier,
    isSelected: Boolean,
) {
    // isSelected is forwarded as active together with the action; the two positional values fill
    // the parameters that follow modifier in showSpacedColumn's parameter order.
    showSpacedColumn(
        active = isSelected,
        action = action,
        modifier = modifier,
        false,
        null,
        content = { ProductItemContent(item) }
    )
}

@Composable
fun ProductDescription(
    description: PartiallyFormatedText,
    icon: Painter?
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth().padding(bottom = Dimens.paddingM)
    ) {
        // A null icon draws nothing, so the text then begins at the row's start edge.
        icon?.let {
            Image(
                painter = it,
                contentDescription = null,
                modifier = Modifier.padding(end = Dimens.paddingS)
            )
        }
        // Formatted parts of the description use this style on top of the body text
        val highlightStyle = LocalWidgetTypography.current.bodyMedium.toSpanStyle()
            .copy(color = LocalWidgetColors.current.textPrimary)
        // Plain parts of the description use textSecondary and the body style, while its formatted
        // parts switch to textPrimary with bodyMedium metrics.
        Text(
            text = description.toAnnotatedString(
                highlightStyle,
                LocalContext.current,
                null
            ),
            color = LocalWidgetColors.current.textSecondary,
            textAlign = TextAlign.Start,
            style = LocalWidgetTypography.current.body,
        )
    }
}
