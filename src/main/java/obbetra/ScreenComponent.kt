/*
 * Exposes the charge log view model's state and events to the screen through one component.
 */
package obbetra

import com.arkivanov.decompose.ComponentContext
import componentBase.BaseScreenComponent
import componentBase.withViewModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import ui.arch.events

/**
 * The charge log screen of the menu. The menu builds it with kind 0, the only kind there is; the
 * view model is kept in the instance keeper, so it survives configuration changes.
 */
@Suppress("UNUSED_PARAMETER")
class ScreenComponent(componentContext: ComponentContext, screenKind: Int) : BaseScreenComponent<ObbeTraViewModel>(componentContext) {
    override val screenName: String = "ObbeTraScreen"
    /**
     * withViewModel runs in the property initializer, so the view model exists as soon as the
     * component does.
     */
    val viewModel: ObbeTraViewModel = withViewModel()
    /**
     * This is the view model's own MutableStateFlow, typed read-only here.
     */
    val state: StateFlow<ObbeTraViewState> = viewModel.stateFlow
    /**
     * The events come from the ui.arch events extension on the view model.
     */
    val events: SharedFlow<Any> = viewModel.events
}
