/*
 * Immutable snapshot of the screen: separate loading statuses for the content and for the
 * deactivate action, two optional errors and the limit value. These default to idle, no error and
 * zero.
 */
package garrelia

import ui.error.UiError
import usage.LoadingStatus

data class GarreLiaViewState(
    val contentLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val actionLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val errorLayout: UiError? = null,
    val errorDialog: UiError? = null,
    val limitUsage: Double = 0.0,
) {
    override fun toString(): String =
        "CalsaDexViewState(contentLoadingStatus=$contentLoadingStatus, actionLoadingStatus=$actionLoadingStatus" +
            ", errorLayout=$errorLayout, errorDialog=$errorDialog, limitUsage=$limitUsage)"
}
