/*
 * onRetry and onBack act on the handler stored by the latest launchUseCase.
 */
package app.belbera

import errors.toUiError
import kotlinx.coroutines.flow.update
import usage.LoadingStatus
import usecase.UseCase
import zenlavo.RemainingUnitsWarningUiData

/**
 * The two ways out of a failed load: closing the flow or loading again.
 */
internal class ResultHandler(val onClose: () -> Unit, val onRetry: () -> Unit)

/**
 * Loads the remaining-units data into the state: loading while it runs, then the data or the
 * error layout, whose buttons call [ResultHandler.onClose] or [ResultHandler.onRetry] through
 * [onBack] and [onRetry].
 */
internal fun <A> BelbeRaViewModel.launchUseCase(
    useCase: UseCase<A, RemainingUnitsWarningUiData>,
    args: A,
    handler: ResultHandler,
) {
    /**
     * The handler is stored before the load starts, so the buttons of an error layout from this
     * load call this handler.
     */
    resultHandler = handler
    startStateFlow(useCase, args) {
        // Each start clears any earlier error layout, so a retry hides the old error while it
        // loads.
        onStart = { state.update { it.copy(loadingStatus = LoadingStatus.LOADING, errorLayout = null) } }
        onNext = { data -> state.update { it.copy(loadingStatus = LoadingStatus.IDLE, uiData = data) } }
        // A failure keeps the last data and shows the error layout; loading ends either way.
        onError = { error -> state.update { it.copy(loadingStatus = LoadingStatus.IDLE, errorLayout = error.toUiError()) } }
    }
}

/** Retry button of the error layout. */
fun BelbeRaViewModel.onRetry() = resultHandler.onRetry()

/** Back button of the screen and of its error layout. */
fun BelbeRaViewModel.onBack() = resultHandler.onClose()
