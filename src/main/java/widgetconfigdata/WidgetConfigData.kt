/*
 * Three aliases that re-export the widget config data types from app.widget.data; they define no
 * new types.
 */
package widgetconfigdata

/** The widget configuration data under the package the list builder imports it from. */
typealias BraleTorConfigUiData = app.widget.data.BraleTorConfigUiData

typealias MediumWidgetConfigUiData = app.widget.data.MediumWidgetConfigUiData

typealias SmallWidgetConfigUiData = app.widget.data.SmallWidgetConfigUiData
