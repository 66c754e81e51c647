package elnolix

import com.arkivanov.decompose.ComponentContext
import componentBase.BaseScreenComponent
import ui.arch.SharedViewModel
import ui.arch.stateStore

class TelmeTecScreenComponent(
    componentContext: ComponentContext,
) : BaseScreenComponent<SharedViewModel<*, *>>(componentContext) {

    override val screenName = "TelmeTecScreen"

    /**
     * Resolved on first touch; the property initialisers below touch it, so it is created during
     * construction.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        TelmeTecResolver(this).invoke()
    }

    /**
     * These expose the same retained view model, so all three always refer to one instance.
     */
    val stateFlow = viewModel.stateFlow
    val sharedViewModel: SharedViewModel<TelmeTecViewState, TelmeTecFactory> = viewModel
    val eventsFlow = viewModel.stateStore
}
