/*
 * Renders order items through showItems.
 */
package info

import androidx.compose.runtime.Composable
import app.checkout.ui.showItems
import kotlinx.collections.immutable.ImmutableList
import ordersummary.OrderSummaryUiDataItem
import text.TitleText

/** The order's items as one card, then the [totalPrice]. */
@Composable
fun InfoItemList(items: ImmutableList<OrderSummaryUiDataItem>, totalPrice: TitleText) {
    // The items go in one card, then totalPrice.
    showItems(items, totalPrice)
}
