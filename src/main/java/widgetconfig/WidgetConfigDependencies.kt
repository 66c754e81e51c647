/*
 * Contract that builds the widget configuration navigation stack as a StateFlow for a given
 * context, widget type and action index. It also declares a release call.
 */
package widgetconfig

import app.kaktus.mobil.feature.navigation.widgetconfig.WidgetConfigChild
import app.kaktus.mobil.feature.navigation.widgetconfig.WidgetConfigDestination
import com.arkivanov.decompose.ComponentContext as ChildComponentContext
import kotlinx.coroutines.flow.StateFlow
import com.arkivanov.decompose.router.stack.ChildStack as NavigationUiState
import app.kaktus.mobil.feature.data.model.ui.widgetconfig.WidgetType

interface WidgetConfigDependencies {

    fun createStore(
        componentContext: ChildComponentContext,
        widgetType: WidgetType,
        actionIndex: Int,
    ): StateFlow<NavigationUiState<WidgetConfigDestination, WidgetConfigChild>>

    fun release()
}
