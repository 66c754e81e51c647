package app.widgetconfig

/** Closes the configuration screen without setting up the widget. */
data object CloseEvent : WidgetConfigStore()

/** Opens the app, e.g. so that the user signs in again, and closes the configuration screen. */
data object OpenMainActivityEvent : WidgetConfigStore()
