/*
 * Hosts the security question bottom sheet and exposes its view model's state and store to the UI.
 * The view model is looked up once and shared: `state`, `viewModel` and `effect` all read the same
 * instance. Selections and dismissals go straight to that view model.
 */
package ralsatia

import app.kaktus.mobil.feature.ui.securityquestionchangesheet.BottomSheetObvoFenArgs
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import componentBase.BaseScreenComponent
import ui.arch.stateStore
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

class BottomSheetObvoFenComponent(
    componentContext: ComponentContext,
    args: BottomSheetObvoFenArgs,
) : BaseScreenComponent<ObvoFenViewModel>(componentContext) {
    override val screenName: String = "BottomSheetObvoFenScreen"

    // Kept in the instance keeper and resolved from Koin with the sheet arguments.
    private val sharedViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // getOrCreate returns the kept instance if there is one, so Koin is only asked on first
        // creation.
        instanceKeeper.getOrCreate {
            get<ObvoFenViewModel> { parametersOf(args) }
        }
    }

    /**
     * These initializers read sharedViewModel during construction, so the lazy lookup runs as soon
     * as the component is built.
     */
    val state: StateFlow<BottomSheetObvoFenViewState> = sharedViewModel.questions
    val viewModel = sharedViewModel
    val effect = sharedViewModel.stateStore
}
