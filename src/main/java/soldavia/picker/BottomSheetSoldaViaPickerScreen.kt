/*
 * Screen component for the picker sheet that gets its view model through withViewModel. It exposes
 * that model's state flow as the view state and the model itself as the callbacks target.
 */
package soldavia.picker

import componentBase.BaseScreenComponent
import componentBase.withViewModel
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.StateFlow

class BottomSheetSoldaViaPickerScreen(
    componentContext: ComponentContext,
) : BaseScreenComponent<BottomSheetSoldaViaPickerViewModel>(componentContext) {

    override val screenName: String = "BottomSheetSoldaViaPickerScreen"

    private val viewModel: BottomSheetSoldaViaPickerViewModel by lazy {
        withViewModel()
    }
    /**
     * Reading viewModel here resolves the lazy delegate during construction, so withViewModel runs
     * as soon as the screen is created.
     */
    val viewState: StateFlow<BottomSheetSoldaViaPickerViewState> = viewModel.stateFlow
    val callbacks: BottomSheetSoldaViaPickerViewModel = viewModel
}
