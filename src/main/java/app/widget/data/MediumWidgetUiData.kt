package app.widget.data

import text.TextValue

/**
 * Medium widget: update time, credit, and one usage item.
 */
data class MediumWidgetUiData(
    val updatedAt: TextValue,
    val creditInfoWidgetUiDataItem: CreditInfoWidgetUiDataItem,
    val usageWidgetUiDataItems: UsageWidgetUiDataItem,
) : WidgetData() {
    companion object {
        /** The widget's data under the names the data loading gives its parts. */
        operator fun invoke(updatedAt: TextValue, balance: CreditInfoWidgetUiDataItem, item: UsageWidgetUiDataItem) =
            MediumWidgetUiData(updatedAt, balance, item)
    }
}
