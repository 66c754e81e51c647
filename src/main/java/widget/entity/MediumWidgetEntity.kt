/*
 * Plain-class widget entity linking a widget, a user, a data type and a required product instance
 * id.
 */
package widget.entity

class MediumWidgetEntity(
    val widgetId: String,
    val userId: String,
    val widgetDataType: WidgetDataType,
    val productInstanceId: String,
) : WidgetEntity()
