package app.widget.request

import widget.entity.WidgetDataType

/**
 * A small or medium widget's configuration as the configuration screen saves it: the user and
 * what to show; a credit widget has no product instance.
 */
data class WidgetUsageRequest(
    val widgetId: String,
    val userId: String,
    val type: WidgetDataType,
    val productInstanceId: String?,
)
