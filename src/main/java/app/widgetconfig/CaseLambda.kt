/*
 * Routes one callback argument to one of four screen models by kind. Kinds 3 and 8 and the
 * fallback branch read the argument as a Throwable, and kind 9 reads it as ObvoFenUiData. Each
 * branch casts target to the model its kind expects, so pairing a kind with the wrong target or
 * argument throws ClassCastException.
 */
package app.widgetconfig

import app.calromex.viewmodel.CalroMexViewModel
import errors.toUiError
import menu.MenuViewModel
import obvofen.ObvoFenViewModel
import app.kaktus.mobil.feature.data.model.ui.user.ObvoFenUiData
import status.StatusViewModel
import usage.LoadingStatus

// Result and error callbacks of several screens; kind picks the one to run against target.
class CaseLambda(
    val kind: Int,
    val target: Any
) : (Any?) -> Any? {

    /**
     * Any kind other than 3, 8 or 9, including 0 or a negative value, runs the CalroMex failure
     * branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        3 -> {
            (target as MenuViewModel).logError(p1 as Throwable)
            Unit
        }
        8 -> {
            val e = p1 as Throwable
            val model = target as StatusViewModel
            model.logError(e)
            // Loading ends as IDLE, not FAILURE as in the CalroMex branch, while the error layout
            // is set; all other state fields keep their values.
            model.state.value = model.state.value.copy(contentLoadingStatus = LoadingStatus.IDLE, errorLayout = e.toUiError())
            Unit
        }
        9 -> {
            val data = p1 as ObvoFenUiData
            val model = target as ObvoFenViewModel
            model.state.value = model.state.value.copy(status = LoadingStatus.IDLE, uiData = data)
            Unit
        }
        else -> {
            val e = p1 as Throwable
            val model = target as CalroMexViewModel
            model.state.value = model.state.value.copy(contentLoadingStatus = LoadingStatus.FAILURE, errorLayout = e.toUiError())
            Unit
        }
    }
}
