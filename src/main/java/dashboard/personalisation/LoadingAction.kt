package dashboard.personalisation

import app.calromex.viewmodel.CalroMexViewModel
import garrarex.OrderSummaryViewModel
import status.StatusViewModel
import usage.LoadingStatus

// Start callbacks of several screens' loads; kind picks the one to run against target.
class LoadingAction(
    val kind: Int,
    val target: Any
) : () -> Any? {

    /** Each start shows the screen's loading state and clears an earlier load error. */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val model = target as DashboardPersonalisationViewModel
            model.stateFlow.value = model.stateFlow.value.copy(contentLoadingStatus = LoadingStatus.LOADING, errorLayout = null)
            Unit
        }
        2 -> {
            val model = target as OrderSummaryViewModel
            model.viewState.value = model.viewState.value.copy(contentLoadingStatus = LoadingStatus.LOADING, errorLayout = null)
            Unit
        }
        3 -> {
            val model = target as StatusViewModel
            model.state.value = model.state.value.copy(contentLoadingStatus = LoadingStatus.LOADING, errorLayout = null)
            Unit
        }
        else -> {
            val model = target as CalroMexViewModel
            model.state.value = model.state.value.copy(contentLoadingStatus = LoadingStatus.LOADING, errorLayout = null)
            Unit
        }
    }
}
