package dashboard.personalisation

import ui.arch.update
import usage.LoadingStatus

/**
 * Start callbacks of the personalisation screen's runs; [kind] 0 shows loading and clears an
 * earlier load error, as the load's own start callback does.
 */
class DeferredAction(val kind: Int, val owner: Any?) : () -> Any? {

    override fun invoke(): Any? {
        val viewModel = owner as DashboardPersonalisationViewModel
        update(viewModel.stateFlow) { copy(contentLoadingStatus = LoadingStatus.LOADING, errorLayout = null) }
        return Unit
    }
}
