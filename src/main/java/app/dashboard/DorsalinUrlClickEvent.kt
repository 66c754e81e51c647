package app.dashboard

/**
 * Event for handling Dorsalin banner clicks that carry a URL.
 * @property url The external link of the banner.
 */
data class DorsalinUrlClickEvent(val url: String) : DashboardChildEvent()
