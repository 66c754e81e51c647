/*
 * The view model keeps its own state in a mutable flow that starts from a default AmountViewState.
 */
package amount

import kotlinx.coroutines.flow.MutableStateFlow
import ui.arch.SharedViewModel

/**
 * The amount entry; the shared callbacks end its loading through [stateFlow].
 */
class AmountViewModel : SharedViewModel<AmountViewState, Unit>() {

    override val tag: String = "AmountViewModel"

    val stateFlow = MutableStateFlow(AmountViewState())
}
