/*
 * Turns a use case run's three callbacks into one stream of statuses: InProgress on start, Success
 * carrying the result, or Failure carrying the error already mapped to a UiError. Screens can then
 * handle every step in one when over this sealed type.
 */
package arch

import errors.toUiError
import ui.arch.SharedViewModel
import ui.error.UiError
import usecase.UseCase

/**
 * One step of a use case run as a single value, for screens that map every step with one
 * callback.
 */
sealed interface FlowStatus<out T> {
    data object InProgress : FlowStatus<Nothing>

    data class Success<T>(val result: T) : FlowStatus<T>

    data class Failure(val error: UiError) : FlowStatus<Nothing>
}

/**
 * [SharedViewModel.startStateFlow] reporting each step to [onStatusChange]: in progress when the run
 * starts, then the result, or the failure mapped for the screen.
 */
fun <ARGS, T> SharedViewModel<*, *>.startStateFlow(
    flowCase: UseCase<ARGS, T>,
    args: ARGS,
    onStatusChange: (FlowStatus<T>) -> Unit,
) = startStateFlow(flowCase, args) {
    onStart = { onStatusChange(FlowStatus.InProgress) }
    onSuccess = { onStatusChange(FlowStatus.Success(it)) }
    // The raw Throwable stays here; only its UiError reaches the callback.
    onError = { onStatusChange(FlowStatus.Failure(it.toUiError())) }
}
