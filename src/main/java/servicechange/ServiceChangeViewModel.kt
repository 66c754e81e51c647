/*
 * Holds a service change screen's arguments, use case and state flow, and lets callers send
 * refusal events through the base view model.
 */
package servicechange

import kotlinx.coroutines.flow.MutableStateFlow
import ui.arch.SharedViewModel
import usecases.ConfirmChangeUseCase

/**
 * A service change request; once the server accepts it, the change is confirmed with
 * [confirmUseCase]. The shared callbacks update [stateFlow] and send the refusals.
 */
class ServiceChangeViewModel(
    val args: ServiceChangeArgs,
    val confirmUseCase: ConfirmChangeUseCase,
) : SharedViewModel<ServiceChangeViewState, ServiceChangeEvent>() {

    /**
     * The name the base view model takes as its tag.
     */
    override val tag: String = "ServiceChangeViewModel"

    /**
     * It starts with nothing loading, no error and no request status.
     */
    val stateFlow = MutableStateFlow(ServiceChangeViewState())

    /**
     * Forwards to sendUiEvent for callers that hold this view model.
     */
    fun emitEvent(event: ServiceChangeEvent) = sendUiEvent(event)
}
