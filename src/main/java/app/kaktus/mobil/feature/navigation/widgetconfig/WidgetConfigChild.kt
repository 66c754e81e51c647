/*
 * Wraps a WidgetConfigComponent as the only child kind of widget configuration navigation.
 */
package app.kaktus.mobil.feature.navigation.widgetconfig

import app.widgetconfig.WidgetConfigComponent
import ui.arch.NavigationChild

sealed class WidgetConfigChild : NavigationChild {
    data class WidgetConfig(val screen: WidgetConfigComponent) : WidgetConfigChild()
}
