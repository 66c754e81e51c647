package app.roaming.packagepicker

import C9.c_2
import app.kaktus.mobil.feature.ui.bottomsheetroamingpackagepicker.BottomSheetMelbeLiaArgs
import componentBase.BaseScreenComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.parameter.parametersOf

class MelbeLiaComponent(
    componentContext: c_2,
    val args: BottomSheetMelbeLiaArgs,
) : BaseScreenComponent<MelbeLiaOwner>(componentContext) {

    override fun screenName(): String = tag

    companion object {
        const val tag = "BottomSheetMelbeLiaScreen"
    }

    /**
     * Koin passes args to the view model, which sends its results back through args.resultFlow.
     */
    override val viewModel: MelbeLiaOwner by getViewModel { parametersOf(args) }
    /**
     * Both state properties come from the view model, so the component and the view model share
     * one state.
     */
    override val mutableState: MutableStateFlow<BottomSheetMelbeLiaViewState> = viewModel.uiState
    override val state: StateFlow<BottomSheetMelbeLiaViewState> = viewModel.stateStore
}
