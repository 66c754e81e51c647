/*
 * Re-exports the widget configuration types from app.widget.data, so the configuration screen can
 * import them from model.
 */
package model

/** The widget configuration items under the package the configuration screen imports them from. */
typealias WidgetConfigUiItem = app.widget.data.WidgetConfigUiItem

/**
 * The same kind of alias for the user-and-general configuration type.
 */
typealias WidgetConfigUserAndGeneralConfig = app.widget.data.WidgetConfigUserAndGeneralConfig

/**
 * The same kind of alias for the user-only configuration type.
 */
typealias WidgetConfigUserOnly = app.widget.data.WidgetConfigUserOnly
