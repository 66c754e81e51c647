/*
 * Routes one call by kind: 0 expects a Throwable and a DashboardViewModel, and any other kind
 * expects ObvoFenUiData and an ObvoFenViewModel. Passing other types throws ClassCastException at
 * the cast.
 */
package app.dashboard

import app.kaktus.mobil.feature.data.model.ui.user.ObvoFenUiData
import errors.toUiError
import obvofen.ObvoFenViewModel
import usage.LoadingStatus

// Result and error callbacks of several screens; kind picks the one to run against target.
class DashboardCallback(
    val kind: Int,
    val target: Any
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // A failed dashboard load shows the error layout in place of the content.
            val e = p1 as Throwable
            val model = target as DashboardViewModel
            model.logError(e)
            // IDLE ends any spinner, and copy keeps contentData and the other fields as they were.
            model.stateFlow.value = model.stateFlow.value.copy(contentLoadingStatus = LoadingStatus.IDLE, errorLayout = e.toUiError())
            Unit
        }
        else -> {
            val data = p1 as ObvoFenUiData
            val model = target as ObvoFenViewModel
            // The loaded data replaces uiData as the status goes back to IDLE.
            model.state.value = model.state.value.copy(status = LoadingStatus.IDLE, uiData = data)
            Unit
        }
    }
}
