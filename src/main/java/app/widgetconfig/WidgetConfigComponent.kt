/*
 * Builds a screen component around one of two view models, picked by constructor: the widget
 * config one, which takes args, or the menu one. Each constructor creates a synchronized lazy and
 * reads it at once. The view model is therefore resolved during construction, and state, viewModel
 * and events all come from that same instance.
 */
package app.widgetconfig

import app.kaktus.mobil.feature.ui.widgetconfig.WidgetConfigArgs
import com.arkivanov.decompose.ComponentContext
import componentBase.BaseScreenComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import menu.MenuLifecycleListener
import menu.MenuViewModel
import menu.MenuViewModelLazy
import ui.arch.SharedViewModel

class WidgetConfigComponent : BaseScreenComponent<SharedViewModel<*, *>> {
    override val screenName: String
    val viewModelLazy: Lazy<*>
    val state: MutableStateFlow<*>
    val viewModel: SharedViewModel<*, *>
    val events: Flow<*>

    constructor(componentContext: ComponentContext, widgetConfigArgs: WidgetConfigArgs) : super(componentContext) {
        screenName = "WidgetConfigScreen"
        val argsSupplier = ArgsSupplier(0, widgetConfigArgs)
        viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelResolver(this, argsSupplier))
        state = (viewModelLazy.value as WidgetConfigViewModel).mutableState
        viewModel = viewModelLazy.value as WidgetConfigViewModel
        events = (viewModelLazy.value as WidgetConfigViewModel).events
    }

    constructor(componentContext: ComponentContext) : super(componentContext) {
        screenName = "MenuScreen"
        viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MenuViewModelLazy(this))
        state = (viewModelLazy.value as MenuViewModel).mutableState
        viewModel = viewModelLazy.value as MenuViewModel
        events = (viewModelLazy.value as MenuViewModel).events
        val lifecycle = componentContext.lifecycle
        // Only the menu variant subscribes a lifecycle listener, bound to this component and its
        // lifecycle.
        lifecycle.subscribe(MenuLifecycleListener(lifecycle, this))
    }
}
