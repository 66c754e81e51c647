package dashboard

import dashboard.personalisation.DashboardPersonalisationViewModel
import errors.toUiError
import ui.arch.update
import usage.LoadingStatus

// Error callbacks of several screens; kind picks the one to run against target.
class DashboardStateHandler(
    val kind: Int,
    val target: Any
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        else -> {
            // A failed personalisation load shows the error layout in place of the items.
            val e = p1 as Throwable
            val model = target as DashboardPersonalisationViewModel
            model.logError(e)
            update(model.stateFlow) { copy(contentLoadingStatus = LoadingStatus.IDLE, errorLayout = e.toUiError()) }
            Unit
        }
    }
}
