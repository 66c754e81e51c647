package activity

/** The configuration activity under the name the configuration screen casts its context to. */
typealias BaseWidgetConfigurationActivity = app.widget.config.WidgetConfigActivity
