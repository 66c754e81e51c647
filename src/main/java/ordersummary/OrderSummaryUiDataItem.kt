package ordersummary

import text.TextBuilder
import text.TitleText

data class OrderSummaryUiDataItem(
    val itemTitle: TitleText,
    val value: TitleText,
    val valueSubDescription: TitleText? = null,
    val icon: OrderSummaryIcon = OrderSummaryIcon.NONE
) {

    companion object {

        /**
         * Blank title and value with no icon, for use before real rows exist.
         */
        val EMPTY = OrderSummaryUiDataItem(
            itemTitle = TextBuilder.fromString(""),
            value = TextBuilder.fromString(""),
        )
    }
}
