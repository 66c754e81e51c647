/*
 * The shared submit callback reaches a form only through this interface.
 */
package form

import kotlinx.coroutines.flow.MutableStateFlow
import usage.LoadingStatus

/** A form screen whose submit shows loading (set by the shared callback ixbenix.IxbeNixUpdater). */
interface FormViewModel {
    /**
     * Mutable so that code outside the view model can write the loading status. It starts IDLE.
     */
    val viewState: MutableStateFlow<FormViewState>
}

/** The form's loading status while it is sent. */
data class FormViewState(val loadingStatus: LoadingStatus = LoadingStatus.IDLE)
