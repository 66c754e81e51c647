package ordersummary

import text.TextBuilder
import text.TitleText

data class OrderSummaryUiDataItem(
    val itemTitle: TitleText,
    val value: TitleText,
    val valueSubDescription: TitleText? = null,
    val icon: OrderSummaryIcon = OrderSummaryIcon.NONE
) {
    /** The row's title, under the name the price card reads it by. */
    val title: TitleText get() = itemTitle

    /** The mark after a row's value: a check, a lock, or none. */
    enum class Icon {
        Checked,
        Locked,
        None,
        ;

        companion object {
            /** The use cases' name for [None]. */
            val NONE: Icon get() = None

            /** The payment row of a top-up (a one-off payment) is marked done. A guess: the tree names no icon for it. */
            val RELOAD: Icon get() = Checked

            /** The payment row of a prepaid package (paid for its period) is marked locked. A guess, as [RELOAD]. */
            val CALENDAR: Icon get() = Locked
        }
    }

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
