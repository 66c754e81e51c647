/*
 * Ties the settings screen to one lazily created view model and exposes it as a presenter, a state
 * flow and an event flow.
 */
package settings

import com.arkivanov.decompose.ComponentContext
import componentBase.BaseScreenComponent
import componentBase.withViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class SettingsComponent(
    componentContext: ComponentContext
) : BaseScreenComponent<SettingsViewModel>(componentContext) {
    /**
     * The name the base screen component takes for this screen.
     */
    override val screenName: String = "SettingsScreen"

    // Taken from the instance keeper, or created through dependency injection on first use
    private val viewModel: SettingsViewModel by lazy { withViewModel<SettingsViewModel>() }

    /**
     * The view model as seen through its action interface only.
     */
    val presenter: SettingsPresenter get() = viewModel

    /**
     * The settings state, for the screen to collect.
     */
    val state: StateFlow<SettingsViewState> get() = viewModel.state

    /**
     * One-off events for the screen to carry out with its context.
     */
    val labels: Flow<SettingsEvent> get() = viewModel.uiEventSource
}
