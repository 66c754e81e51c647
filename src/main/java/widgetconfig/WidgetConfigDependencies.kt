package widgetconfig

import Uf.X_2
import app.kaktus.mobil.feature.navigation.widgetconfig.WidgetConfigChild
import app.kaktus.mobil.feature.navigation.widgetconfig.WidgetConfigDestination
import component.ChildComponentContext
import navigation.NavigationUiState
import widget.WidgetType

interface WidgetConfigDependencies {

    /**
     * Builds the navigation state stream for one widget type and action index within the given
     * child context.
     */
    fun createStore(
        componentContext: ChildComponentContext,
        widgetType: WidgetType,
        actionIndex: Int,
    ): X_2<NavigationUiState<WidgetConfigDestination, WidgetConfigChild>>

    /**
     * Frees what the dependencies hold; callers should not use created stores afterwards.
     */
    fun release()
}
