/*
 * Names the widget to configure by its type and integer id.
 */
package app.kaktus.mobil.feature.ui.widgetconfig

import app.kaktus.mobil.feature.data.model.ui.widgetconfig.WidgetType
import kotlinx.serialization.Serializable

/**
 * Both fields are required, with no defaults.
 */
@Serializable
data class WidgetConfigArgs(
    val widgetType: WidgetType,
    val widgetId: Int,
)
