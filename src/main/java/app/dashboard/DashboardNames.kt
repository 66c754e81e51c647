/*
 * Forwards the names the dashboard's load callbacks use to the real state, case, event and
 * navigator members, with no logic of their own. In the copy overload contentError has no default,
 * so each call sets errorLayout, and passing null clears it.
 */
package app.dashboard

import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUiData
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import dashboard.GetDashboardUiDataFlowCase
import presentation.WidgetRefreshRequested
import ui.error.UiError
import usage.LoadingStatus

// The dashboard's load callbacks call its state, events and navigator by these names.

/** [DashboardViewState.copy] with the load error under its other name. */
internal fun DashboardViewState.copy(
    contentLoadingStatus: LoadingStatus = this.contentLoadingStatus,
    contentError: UiError?,
    contentData: DashboardUiData = this.contentData,
): DashboardViewState = copy(contentLoadingStatus = contentLoadingStatus, errorLayout = contentError, contentData = contentData)

/** The flow of dashboard data that follows a load. */
internal val DashboardViewModel.contentSource: GetDashboardUiDataFlowCase get() = dashboardUiDataFlowCase

/**
 * Refresh is a getter, so every read hands back WidgetRefreshRequested.
 */
internal object DashboardUiEvent {
    /** Sent after a load the user sees: the home-screen widgets are refreshed from then on. */
    val Refresh: DashboardChildEvent get() = WidgetRefreshRequested
}

/** Builds the dashboard again, so its data is loaded anew. */
internal fun SignedInNavigator.refresh() = reload()
