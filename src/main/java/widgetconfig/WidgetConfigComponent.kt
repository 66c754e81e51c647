/*
 * Hosts widget configuration. It builds the navigation stack through WidgetConfigDependencies from
 * Koin and keeps a WidgetConfigStore through the resolver. The store is created in init rather
 * than on first access, while liveData is filled during construction.
 */
package widgetconfig

import app.kaktus.mobil.feature.navigation.widgetconfig.WidgetConfigChild
import app.kaktus.mobil.feature.navigation.widgetconfig.WidgetConfigDestination
import com.arkivanov.decompose.ComponentContext as ChildComponentContext
import kotlinx.coroutines.flow.StateFlow
import lifecycle.ComponentLifecycle
import com.arkivanov.decompose.router.stack.ChildStack as NavigationUiState
import org.koin.core.component.get
import ui.arch.ComponentHolder
import app.kaktus.mobil.feature.data.model.ui.widgetconfig.WidgetType

class WidgetConfigComponent(
    componentContext: ChildComponentContext,
    widgetType: WidgetType,
    actionIndex: Int,
) : ComponentHolder<WidgetConfigStore>(componentContext), ComponentLifecycle {

    private val container: WidgetConfigStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        WidgetConfigResolver(this).invoke()
    }

    private val dependencies: WidgetConfigDependencies by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    val component: WidgetConfigComponent = this

    /**
     * Property initializers run in order before init, so this resolves dependencies first and the
     * store is created only afterwards.
     */
    override val liveData: StateFlow<NavigationUiState<WidgetConfigDestination, WidgetConfigChild>> =
        dependencies.createStore(
            componentContext = componentContext,
            widgetType = widgetType,
            actionIndex = actionIndex
        )

    override var pendingDeeplink: Any? = null

    init {
        // Creates the store right away instead of on first use
        container
    }
}
