/*
 * Renders a read-only price summary card: one line per order item, then a separator and a total
 * row. showItems turns each item's title, value and optional sub-description into strings and maps
 * its icon to a drawable id or null, then hands each line to showPriceRow. The total row pairs the
 * localized total label with the total price. showPriceRow puts title, optional icon and value on
 * one row, with the optional description underneath.
 */
package app.checkout.ui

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
import androidx.compose.ui.text.style.TextAlign
import app.textfield.CustomCard
import app.textfield.Separator
import app.resources.ResourceRefs
import text.TitleText
import app.theme2.Dimens
import app.theme2.WidgetTheme
import app.theme2.totalPriceStyle
import app.theme2.valueStyle
import kotlinx.collections.immutable.ImmutableList
import text.stringResource as resolveString
import text.resolveText
import ordersummary.OrderSummaryUiDataItem

@Composable
fun showItems(
    items: ImmutableList<OrderSummaryUiDataItem>,
    totalPrice: TitleText
) {
    CustomCard(modifier = Modifier, enabled = false) {
        Column(Modifier.padding(top = Dimens.spacing).padding(horizontal = Dimens.horizontalPadding)) {
            // Rows appear in list order; an empty list still draws the separator and the total
            // row.
            for (orderSummaryUiDataItem in items) {
                showPriceRow(
                    resolveText(orderSummaryUiDataItem.title),
                    resolveText(orderSummaryUiDataItem.value),
                    orderSummaryUiDataItem.valueSubDescription?.let { resolveText(it) },
                    when (orderSummaryUiDataItem.icon) {
                        // The when is used as a value, so it must cover every Icon case; adding a
                        // case needs a branch here.
                        OrderSummaryUiDataItem.Icon.Checked -> R.drawable.check_circle_filled_16
                        OrderSummaryUiDataItem.Icon.Locked -> R.drawable.lock_24
                        // Null tells showPriceRow to draw no icon for this line.
                        OrderSummaryUiDataItem.Icon.None -> null
                    }
                )
            }
            Separator()
            Row(
                Modifier.fillMaxWidth().padding(vertical = Dimens.totalPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    resolveString(ResourceRefs.totalLabel),
                    color = WidgetTheme.colors.color1,
                    style = WidgetTheme.typography.body
                )
                // Weight 1f with TextAlign.End lets the price take the width left after the label
                // and pins it to the trailing edge.
                Text(
                    resolveText(totalPrice),
                    Modifier.weight(1f),
                    color = WidgetTheme.colors.color9,
                    textAlign = TextAlign.End,
                    style = WidgetTheme.typography.totalPriceStyle
                )
            }
        }
    }
}

@Composable
fun showPriceRow(
    title: String,
    value: String,
    description: String?,
    iconRes: Int?,
    modifier: Modifier = Modifier
) {
    val widgetColorPalette = WidgetTheme.colors
    val customTypography = WidgetTheme.typography
    Column(
        modifier = modifier.padding(vertical = Dimens.spacing),
        horizontalAlignment = Alignment.End
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weighted title takes all leftover width, so the icon and value always sit at the
            // end, and a long title wraps instead of pushing them out.
            Text(
                title,
                Modifier.weight(1f),
                color = widgetColorPalette.color1,
                style = customTypography.body
            )
            // The icon sits between title and value, with end padding separating it from the
            // value.
            if (iconRes != null) {
                // Unspecified tint keeps the drawable's own colors
                Icon(
                    painterResource(iconRes),
                    null,
                    Modifier.padding(end = Dimens.spacing).size(Dimens.iconSize),
                    tint = Color.Unspecified
                )
            }
            Text(
                value,
                color = widgetColorPalette.color9,
                style = customTypography.valueStyle
            )
        }
        // The description is drawn only when present; the Column's End alignment keeps it at the
        // trailing edge beneath the value.
        if (description != null) {
            Text(
                description,
                color = widgetColorPalette.color1,
                style = customTypography.caption
            )
        }
    }
}
