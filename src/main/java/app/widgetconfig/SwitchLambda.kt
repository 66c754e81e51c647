/*
 * Callable callback that switches on kind: kind 1 takes a nullable Boolean and updates the
 * dashboard personalisation state, and every other kind takes a Throwable, logs it and puts the
 * screen back to idle with the mapped error. The caller must pair kind, target and argument
 * correctly, because each branch casts all of them.
 */
package app.widgetconfig

import dashboard.personalisation.DashboardPersonalisationViewModel
import errors.toUiError
import obvofen.ObvoFenViewModel
import ui.arch.update
import usage.LoadingStatus

// Result and error callbacks of several screens; kind picks the one to run against target.
class SwitchLambda(
    val kind: Int,
    val target: Any
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        1 -> {
            // The stored data roaming choice sets the switch; nothing stored keeps it as it is.
            val show = p1 as Boolean?
            val model = target as DashboardPersonalisationViewModel
            update(model.stateFlow) { copy(showDataRoaming = show ?: showDataRoaming) }
            Unit
        }
        else -> {
            // Every kind other than 1 reaches this branch, and a null argument fails this cast
            // with an exception.
            val e = p1 as Throwable
            val model = target as ObvoFenViewModel
            model.logError(e)
            model.state.value = model.state.value.copy(status = LoadingStatus.IDLE, error = e.toUiError())
            Unit
        }
    }
}
