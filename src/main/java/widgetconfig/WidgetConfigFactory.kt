/*
 * Supplies the initial destination list as a function value. The type and id given at construction
 * go into its single WidgetConfig destination.
 */
package widgetconfig

import app.kaktus.mobil.feature.data.model.ui.widgetconfig.WidgetType
import app.kaktus.mobil.feature.navigation.widgetconfig.WidgetConfigDestination
import app.kaktus.mobil.feature.ui.widgetconfig.WidgetConfigArgs

/**
 * The widget configuration's first stack, used when nothing is restored: the config screen of
 * the widget being set up.
 */
class WidgetConfigFactory(
    private val widgetType: WidgetType,
    private val widgetId: Int,
) : () -> List<WidgetConfigDestination> {
    /**
     * Builds a new one-item list on every call.
     */
    override fun invoke(): List<WidgetConfigDestination> =
        listOf(WidgetConfigDestination.WidgetConfig(WidgetConfigArgs(widgetType, widgetId)))
}
