package widgetconfig

/**
 * One-off events of the widget configuration's navigation store; it sends none of its own.
 */
sealed interface WidgetConfigUiEvent
