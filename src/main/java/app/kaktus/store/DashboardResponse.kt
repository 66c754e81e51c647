package app.kaktus.store

/**
 * The dashboard settings kept on the device: whether the data-roaming tile is shown.
 */
data class DashboardResponse(val showDataRoamInBundle: Boolean)
