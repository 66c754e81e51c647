/*
 * Holds the callbacks a voice load ends with. Both read the view model's current state and write
 * back a copy, and both set the status to IDLE, so loading stops whichever way the load ends.
 */
package app.voice

import app.kaktus.mobil.feature.data.model.ui.packages.VoiceUIData
import errors.toUiError
import ui.error.UiError
import usage.LoadingStatus

/** The voice load's callbacks as the view model starts the loader with them. */
typealias VoiceLoadCallback = VoiceExecuteAction

/** A finished load: the screen shows the built model and stops loading. */
class HandleSuccessUpdate(
    private val viewModel: VoiceViewModel,
) : (Any?) -> Unit {
    /**
     * The result arrives untyped and is cast to VoiceUIData, so any other type throws here.
     * errorLayout is left as it was.
     */
    override fun invoke(result: Any?) {
        val state = viewModel.state
        state.value = state.value.copy(
            contentLoadingStatus = LoadingStatus.IDLE,
            contentData = result as VoiceUIData,
        )
    }
}

/** A failed load: the screen stops loading and shows the error layout for [Throwable]. */
class HandleErrorUpdate(
    private val viewModel: VoiceViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // The failure is logged first, then toUiError turns it into what the error layout shows.
        viewModel.logError(error)
        val state = viewModel.state
        // Only the status and errorLayout change, so contentData keeps the last loaded model
        // behind the error.
        state.value = state.value.copy(
            contentLoadingStatus = LoadingStatus.IDLE,
            errorLayout = error.toUiError(),
        )
    }
}

/** The loading status under the name the start callback sets it by. */
internal fun VoiceViewState.copy(showLoadingStatus: LoadingStatus, errorLayout: UiError?): VoiceViewState =
    copy(contentLoadingStatus = showLoadingStatus, errorLayout = errorLayout)
