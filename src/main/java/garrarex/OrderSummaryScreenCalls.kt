package garrarex

import co.touchlab.kermit.Logger
import componentBase.BaseScreenComponent
import kotlinx.coroutines.flow.SharedFlow
import ui.arch.SharedViewModel
import usecase.UseCase

/** The one-off events the screen collects. */
internal val OrderSummaryViewModel.effects: SharedFlow<OrderSummaryEvent> get() = uiEventSource

/** Logs that the screen has gone; the view model itself is released by the instance keeper. */
internal fun BaseScreenComponent<*>.onScreenDestroyed() {
    Logger.withTag(screenName).d { "Screen destroyed" }
}

/**
 * [SharedViewModel.startStateFlow] with only a result handler; a failure is logged.
 */
internal fun <ARGS, T> SharedViewModel<*, *>.startStateFlow(
    useCase: UseCase<ARGS, T>,
    arguments: ARGS,
    resultHandler: (T) -> Unit
): Unit = startStateFlow(useCase, arguments) {
    onNext = resultHandler
    onError = { logError(it) }
}
