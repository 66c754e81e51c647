/*
 * Data-class widget entity whose product instance id may be null.
 */
package widget.entity

data class SmallWidgetEntity(
    val widgetId: String,
    val userId: String,
    val widgetDataType: WidgetDataType,
    val productInstanceId: String?,
) : WidgetEntity()
