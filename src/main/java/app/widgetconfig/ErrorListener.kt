/*
 * Handles an ObvoFen failure for every kind: p1 is cast to Throwable and target to
 * ObvoFenViewModel, the error is logged, and the state returns to IDLE with the error set.
 */
package app.widgetconfig

import errors.toUiError
import obvofen.ObvoFenViewModel
import usage.LoadingStatus

// Error callbacks of several screens; kind picks the one to run against target.
class ErrorListener(
    val kind: Int,
    val target: Any
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        else -> {
            val e = p1 as Throwable
            val model = target as ObvoFenViewModel
            model.logError(e)
            // Only status and error change, so uiData from an earlier load stays in the state.
            model.state.value = model.state.value.copy(status = LoadingStatus.IDLE, error = e.toUiError())
            Unit
        }
    }
}
