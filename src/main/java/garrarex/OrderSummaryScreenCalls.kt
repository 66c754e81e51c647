/*
 * Extensions that the order summary screen and its component call. effects exposes the view
 * model's one-off event stream. onScreenDestroyed logs under the component's screenName.
 * startStateFlow wraps the shared run with a success handler and a failure handler that depends on
 * the use case.
 */
package garrarex

import co.touchlab.kermit.Logger
import componentBase.BaseScreenComponent
import cyvirio.ActivateProductCase
import cyvirio.GetOrderSummaryDataCase
import errors.toUiError
import kotlinx.coroutines.flow.SharedFlow
import ui.arch.SharedViewModel
import usecase.UseCase

/** The one-off events the screen collects. */
internal val OrderSummaryViewModel.effects: SharedFlow<OrderSummaryEvent> get() = uiEventSource

/** Logs that the screen has gone; the view model itself is released by the instance keeper. */
internal fun BaseScreenComponent<*>.onScreenDestroyed() {
    // The tag is screenName, so the log line shows which screen was destroyed.
    Logger.withTag(screenName).d { "Screen destroyed" }
}

/**
 * [SharedViewModel.startStateFlow] with only a result handler; a failure is logged and, as
 * DeactivateViewModel shows its own, a failed load replaces the summary with the retry layout and a
 * refused order shows the error message over it.
 */
internal fun <ARGS, T> OrderSummaryViewModel.startStateFlow(
    useCase: UseCase<ARGS, T>,
    arguments: ARGS,
    resultHandler: (T) -> Unit
): Unit = startStateFlow(useCase, arguments) {
    // The caller's handler receives each value the use case delivers.
    onNext = resultHandler
    // The use case's class picks the failure UI. A summary load failure goes to errorLayout, and
    // an activation failure goes to errorDialog. Any other use case's failure is only logged.
    onError = {
        logError(it)
        if (useCase is GetOrderSummaryDataCase) viewState.value = viewState.value.copy(errorLayout = it.toUiError())
        if (useCase is ActivateProductCase) viewState.value = viewState.value.copy(errorDialog = it.toUiError())
    }
}
