package dashboard

import usage.LoadingStatus

/**
 * One step of a dashboard load as the dashboard view model sees it: SYNCING once the data is in,
 * so the screen may start following later changes, or the failure that ended the load.
 */
data class DashboardResult(
    val contentLoadingStatus: LoadingStatus,
    val error: Throwable? = null,
)
