/*
 * A Decompose component for the maintenance overlay. It gets its view model through withViewModel
 * and passes on the view model's state flow.
 */
package maintenance

import com.arkivanov.decompose.ComponentContext
import componentBase.BaseScreenComponent
import componentBase.withViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The root overlay that blocks the app while a maintenance window is in progress.
 */
class MaintenanceScreenState(
    componentContext: ComponentContext,
) : BaseScreenComponent<MaintenanceViewModel>(componentContext) {

    override val screenName: String = "MaintenanceScreen"

    val viewModel: MaintenanceViewModel = withViewModel()

    /**
     * This getter reads the view model's flow each time; a null value means there is nothing to
     * show.
     */
    val state: StateFlow<MaintenanceState?> get() = viewModel.state
}
