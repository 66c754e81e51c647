/*
 * Screen component that creates DashboardPersonalisationViewModel through withViewModel and
 * exposes its state and event flows under the name DashboardPersonalisationScreen.
 */
package dashboard.personalisation

import com.arkivanov.decompose.ComponentContext
import componentBase.BaseScreenComponent
import componentBase.withViewModel
import ui.arch.eventFlow

class DashboardPersonalisationComponent(
  componentContext: ComponentContext
) : BaseScreenComponent<DashboardPersonalisationViewModel>(componentContext) {
    val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { withViewModel<DashboardPersonalisationViewModel>() }
    override val screenName = "DashboardPersonalisationScreen"
    /**
     * This initializer reads viewModel, so the lazy view model is created while the component is
     * being constructed.
     */
    val stateFlow = viewModel.stateFlow
    val eventFlow = viewModel.eventFlow
}
