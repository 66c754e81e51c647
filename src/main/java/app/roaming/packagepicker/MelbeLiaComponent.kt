/*
 * Decompose screen component that lazily gets a MelbeLiaOwner view model, passing the sheet args
 * in as Koin parameters. It exposes the view model's writable uiState and its read-only
 * stateStore.
 */
package app.roaming.packagepicker

import app.kaktus.mobil.feature.ui.bottomsheetroamingpackagepicker.BottomSheetMelbeLiaArgs
import com.arkivanov.decompose.ComponentContext
import componentBase.BaseScreenComponent
import componentBase.withViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.parameter.parametersOf

class MelbeLiaComponent(
    componentContext: ComponentContext,
    val args: BottomSheetMelbeLiaArgs,
) : BaseScreenComponent<MelbeLiaOwner>(componentContext) {

    override val screenName: String = tag

    companion object {
        const val tag = "BottomSheetMelbeLiaScreen"
    }

    val viewModel: MelbeLiaOwner by lazy { withViewModel { parametersOf(args) } }
    /**
     * Reading the lazy view model in these initializers builds it during construction, not on
     * first use.
     */
    val mutableState: MutableStateFlow<BottomSheetMelbeLiaViewState> = viewModel.uiState
    val state: StateFlow<BottomSheetMelbeLiaViewState> = viewModel.stateStore
}
