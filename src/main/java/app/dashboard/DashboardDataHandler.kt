/*
 * Applies freshly loaded dashboard data by storing it with loading idle and the error cleared. It
 * then starts a flow over contentSource with a ConsentsFlowHandler and, unless the load was
 * silent, emits a Refresh UI event last.
 */
package app.dashboard

import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUiData
import consents.ConsentsFlowHandler
import usage.LoadingStatus

class DashboardDataHandler(
    private val viewModel: DashboardViewModel,
    private val isSilent: Boolean,
) : (DashboardUiData) -> Unit {
    override fun invoke(data: DashboardUiData) {
        viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
            contentLoadingStatus = LoadingStatus.IDLE,
            contentError = null,
            contentData = data,
        )
        viewModel.startFlowNoArgs(viewModel.contentSource, ConsentsFlowHandler(viewModel, 1))
        if (!isSilent) {
            viewModel.sendUiEvent(DashboardUiEvent.Refresh)
        }
    }
}
