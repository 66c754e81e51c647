/*
 * A UI event carrying the id of the widget just configured.
 */
package app.widgetconfig

data class OnWidgetConfiguredEvent(val widgetId: Int) : WidgetConfigStore()
