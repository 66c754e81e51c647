/*
 * Configures a dashboard load on the builder: onStart marks loading, onSuccess stores the data and
 * onError goes to ConsentsErrorHandler. The same isSilent flag reaches both the start and success
 * handlers.
 */
package app.dashboard

import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUiData
import consents.ConsentsErrorHandler
import usecase.UseCaseExecutionScopeBuilder

class RefreshStateUpdater(
    private val viewModel: DashboardViewModel,
    private val isSilent: Boolean,
) : (UseCaseExecutionScopeBuilder<DashboardUiData>) -> Unit {
    override fun invoke(p: UseCaseExecutionScopeBuilder<DashboardUiData>) {
        p.onStart = LoadingStateSetter(viewModel, isSilent)
        p.onSuccess = DashboardDataHandler(viewModel, isSilent)
        p.onError = ConsentsErrorHandler(viewModel, 1)
    }
}
