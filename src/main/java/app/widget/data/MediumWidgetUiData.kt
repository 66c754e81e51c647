package app.widget.data

import app.kaktus.mobil.feature.data.model.ui.common.TextValue

/**
 * Medium widget: update time, credit, and one usage item.
 */
data class MediumWidgetUiData(
    val updatedAt: TextValue,
    val creditInfoWidgetUiDataItem: CreditInfoWidgetUiDataItem,
    val usageWidgetUiDataItems: UsageWidgetUiDataItem,
) : WidgetData()
