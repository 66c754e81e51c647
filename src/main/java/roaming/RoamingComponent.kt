/*
 * Decompose component for the roaming screen. It builds the roaming view model through
 * withViewModel, passing the args as Koin parameters. It then shows that one instance through the
 * state, actions, handler and events properties.
 */
package roaming

import app.kaktus.mobil.feature.ui.roaming.RoamingArgs
import app.kaktus.mobil.feature.ui.roaming.RoamingViewModel
import com.arkivanov.decompose.ComponentContext
import componentBase.BaseScreenComponent
import componentBase.withViewModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.parameter.parametersOf
import roamingui.ActionHandler
import roamingui.RoamingEvent
import roamingui.RoamingInteractions
import roamingui.RoamingState
import ui.arch.SharedViewModel

/**
 * The roaming screen of the menu tab: its view model, built for [arg] and kept by the instance
 * keeper, seen through the screen's state, actions and events.
 */
class RoamingComponent(
    componentContext: ComponentContext,
    arg: RoamingArgs,
) : BaseScreenComponent<SharedViewModel<RoamingState, RoamingEvent>>(componentContext) {
    override val screenName: String = "Roaming"

    /**
     * Lazy, so the view model is made on the first read of any property below, not when the
     * component is constructed.
     */
    private val viewModel: RoamingViewModel by lazy { withViewModel<RoamingViewModel> { parametersOf(arg) } }

    /**
     * Every property reads the same view model, so the screen's state, actions and events always
     * belong to one instance.
     */
    val state: StateFlow<RoamingState> get() = viewModel.stateFlow
    val actions: RoamingInteractions get() = viewModel
    val handler: ActionHandler get() = viewModel
    val events: SharedFlow<RoamingEvent> get() = viewModel.uiEventSource
}
