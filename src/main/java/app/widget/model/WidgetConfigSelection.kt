package app.widget.model

/** The loaded configuration data the widget configuration screen lists. */
typealias WidgetConfigSelection = app.widget.data.WidgetUiConfigData
