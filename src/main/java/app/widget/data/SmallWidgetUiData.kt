/*
 * Small widget data: the update time and one item to show.
 */
package app.widget.data

import text.TextValue

data class SmallWidgetUiData(
    val updatedAt: TextValue,
    val widgetUiDataItem: WidgetUiDataItem,
) : WidgetData()
