/*
 * Gives the deactivation screen its view model and the view model's streams. The view model is
 * created once, lazily, with the deactivation arguments. The same instance is exposed under two
 * names and as its state and event flows.
 */
package screens

import app.kaktus.mobil.feature.ui.deactivate.DeactivateViewModel
import app.kaktus.mobil.feature.ui.deactivate.DeactivationArgs
import com.arkivanov.decompose.ComponentContext
import componentBase.BaseScreenComponent
import componentBase.withViewModel
import ixbenix.DeactivateBase
import ixbenix.DeactivateViewState
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.parameter.parametersOf
import ui.arch.SharedViewModel

/**
 * The deactivation overlay: its view model, built for [args] and kept by the instance keeper.
 */
class ScreenComponent(
    componentContext: ComponentContext,
    args: DeactivationArgs,
) : BaseScreenComponent<SharedViewModel<DeactivateViewState, DeactivateBase>>(componentContext) {
    /**
     * The name the base screen component takes for this screen.
     */
    override val screenName: String = "Deactivate"

    /**
     * It is built on first read, so every getter below returns the same instance.
     */
    private val deactivateViewModel: DeactivateViewModel by lazy {
        // The args become the injection parameters the view model is created with.
        withViewModel<DeactivateViewModel> { parametersOf(args) }
    }

    /** The view model; the screen casts it to reach its callbacks. */
    val viewModel: SharedViewModel<DeactivateViewState, DeactivateBase> get() = deactivateViewModel

    /** The same view model, under the name the screen reads it by. */
    val component: SharedViewModel<DeactivateViewState, DeactivateBase> get() = deactivateViewModel

    /**
     * The current deactivation state, for the screen to collect.
     */
    val viewState: StateFlow<DeactivateViewState> get() = deactivateViewModel.stateFlow

    /**
     * One-off events the view model sends to the screen.
     */
    val events: SharedFlow<DeactivateBase> get() = deactivateViewModel.uiEventSource
}
