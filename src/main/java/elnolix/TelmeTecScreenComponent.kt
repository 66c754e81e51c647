package elnolix

import com.arkivanov.decompose.ComponentContext
import componentBase.BaseScreenComponent
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import melletra.MelleTraViewModel
import melletra.MelleTraViewModelProvider
import melletra.MelleTraViewState
import ui.arch.SharedViewModel

/**
 * One class serves two screens: kind 1 hosts the MelleTra guide sheet, any other kind the TelmeTec
 * screen of the menu.
 */
class TelmeTecScreenComponent(
    componentContext: ComponentContext,
    screenKind: Int,
) : BaseScreenComponent<SharedViewModel<*, *>>(componentContext) {

    override val screenName = if (screenKind == 1) "MelleTraBottomSheetScreen" else "TelmeTecScreen"

    /**
     * Resolved on first touch; the property initialisers below touch it, so it is created during
     * construction.
     */
    val viewModel: SharedViewModel<*, *> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        if (screenKind == 1) MelleTraViewModelProvider(this).invoke() else
        TelmeTecResolver(this).invoke()
    }

    /** The TelmeTec screen's state; only that screen reads it, as kind 1 holds no TelmeTec model. */
    val stateFlow: StateFlow<TelmeTecViewState> by lazy { (viewModel as TelmeTecViewModel).stateFlow }

    /** The guide sheet's state; only the sheet reads it. */
    val state: StateFlow<MelleTraViewState> by lazy { (viewModel as MelleTraViewModel).stateFlow }

    /**
     * The view model's events. Typed for no event, so each screen collects them as the event type
     * its own view model sends.
     */
    @Suppress("UNCHECKED_CAST")
    val events: SharedFlow<Nothing> = viewModel.uiEventSource as SharedFlow<Nothing>
}
