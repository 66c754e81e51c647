/*
 * Stateless singleton used as WidgetConfigStore's placeholder state value.
 */
package widgetconfig

object NoOpHolder
