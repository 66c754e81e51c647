/*
 * Widget entity identified by a widget id and a user id.
 */
package widget.entity

data class BraleTorEntity(
    val widgetId: String,
    val userId: String,
) : WidgetEntity()
