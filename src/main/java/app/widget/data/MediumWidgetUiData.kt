package app.widget.data

import text.TextValue

/**
 * Medium widget: update time, credit, and one usage item.
 */
data class MediumWidgetUiData(
    val updatedAt: TextValue,
    val creditInfoWidgetUiDataItem: CreditInfoWidgetUiDataItem,
    val usageWidgetUiDataItems: UsageWidgetUiDataItem,
) : WidgetData()
