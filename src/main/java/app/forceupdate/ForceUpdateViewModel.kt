/*
 * Exposes a placeholder state that never changes and turns the reload action into an
 * OpenStoreEvent. ScreenComponent publishes that event through its events flow.
 */
package app.forceupdate

import ui.arch.SharedViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class ForceUpdateViewModel : SharedViewModel<ForceUpdateViewState, ScreenViewModelBase>(), ForceUpdateActions {
    val stateStore = MutableStateFlow(ForceUpdateViewState())
    override val tag: String = "ForceUpdateViewModel"

    override fun reload() {
        sendUiEvent(OpenStoreEvent)
    }
}
