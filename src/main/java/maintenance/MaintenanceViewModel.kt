/*
 * Fills one nullable maintenance state from two use cases started in init: a local one that only
 * fills an empty state, and an observed one that overwrites it on every emission.
 */
package maintenance

import app.maintenance.ObserveMaintenanceStateInvoker
import app.maintenance.ObserveMaintenanceStateUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import ui.arch.SharedViewModel
import ui.arch.UiEvent

/**
 * Keeps the maintenance window the overlay shows; null until the first state arrives or when no
 * window is active.
 */
class MaintenanceViewModel(
    observeMaintenanceState: ObserveMaintenanceStateUseCase,
    getMaintenanceState: ObserveMaintenanceStateInvoker,
) : SharedViewModel<MaintenanceState?, UiEvent<MaintenanceState?>>() {

    override val tag: String = "MaintenanceViewModel"

    val state = MutableStateFlow<MaintenanceState?>(null)

    init {
        // The local configuration gives a first window at once; it is used only until the observed
        // state (which also asks the server) has arrived.
        startStateFlowNoArgs(getMaintenanceState) {
            // If the observed state arrives first, this value is ignored. A null written by the
            // observed flow clears the way again, so a later local window would still be shown. A
            // value that is not a MaintenanceState leaves the state null.
            onNext = { if (state.value == null) state.value = it as? MaintenanceState }
        }
        startFlow(observeMaintenanceState, ObserveMaintenanceStateUseCase.Args(useBffService = true)) {
            // Any other MaintenanceStateBase, such as MaintenanceNone, becomes null here and hides
            // the overlay.
            onNext = { state.value = it as? MaintenanceState }
        }
    }
}
