package app.dashboard

/**
 * Event for handling Dorsalin banner clicks that carry a deeplink.
 * @property uri The link of the banner
 */
data class DorsalinDeeplinkClickEvent(val uri: String) : DashboardChildEvent()
