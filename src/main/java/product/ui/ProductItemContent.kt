/*
 * Builds the inside of a product card as a vertical stack. The stack holds an optional
 * illustration chosen from the item's badge, then the product name with a brand mark for active
 * products, then one description row per attribute, then separators and a footer row with the
 * top-numbers text. Attribute rows and the footer both go through ProductDescription, so they
 * share its layout and formatting.
 */
package product.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.kaktus.mobil.R
import app.textfield.Separator as Divider
import app.ui.header.BrandHeader
import text.asString
import zenlavo.ProductBadge
import zenlavo.ProductEntry.ProductStatus
import zenlavo.TariffUiDataItem
import app.textfield.Separator
import app.theme2.Dimens
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography

@Composable
fun ProductItemContent(item: TariffUiDataItem) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(Dimens.contentPadding)
    ) {
        val productUi = item.productUi
        // The when is used as an expression, so it must cover every ProductBadge value; EMPTY maps
        // to null, which skips the image entirely.
        val illustration = when (item.illustration) {
            ProductBadge.NERESTO_250 -> R.drawable.lock
            ProductBadge.NERESTO_350 -> R.drawable.ic_error
            ProductBadge.NERESTO_450 -> R.drawable.ic_question
            ProductBadge.EMPTY -> null
        }
        if (illustration != null) {
            // Maximum width and height constraints cap the illustration's size, keeping large
            // drawables from stretching the card.
            Image(
                painter = painterResource(illustration),
                contentDescription = null,
                modifier = Modifier.padding(end = Dimens.illustrationSpacing)
                    .widthIn(max = Dimens.illustrationMaxWidth)
                    .heightIn(max = Dimens.illustrationMaxHeight)
            )
        }
        Row(
            modifier = Modifier.padding(vertical = Dimens.sectionSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = productUi.name.asString(),
                color = LocalWidgetColors.current.textPrimary,
                style = LocalWidgetTypography.current.subtitle,
            )
            // The brand mark is shown only for active products, placed after the name.
            if (productUi.isActive) {
                BrandHeader(
                    modifier = Modifier.padding(start = Dimens.paddingS),
                )
            }
        }
        item.attributes.forEach {
            val description = it.description
            // DATA_AMOUNT gets the check icon, and both voice statuses share the close icon. Any
            // other status yields no icon and gives a text-only row.
            val icon = when (it.status) {
                ProductStatus.DATA_AMOUNT -> painterResource(R.drawable.ic_blue_check)
                ProductStatus.VOICE_OR_SMS_AMOUNT,
                ProductStatus.VOICE_AMOUNT -> painterResource(R.drawable.item_close)
                else -> null
            }
            ProductDescription(description, icon)
        }
        // Divider is an import alias of Separator, so two separators are drawn here in sequence,
        // each followed by section spacing.
        Divider(Modifier.padding(bottom = Dimens.sectionSpacing))
        val description = item.topNumbersCountText
        Separator(Modifier.padding(bottom = Dimens.sectionSpacing))
        // Unlike attribute rows, the footer row always has an icon, the report-card drawable.
        ProductDescription(
            description = description,
            icon = painterResource(R.drawable.ic_report_card)
        )
    }
}
