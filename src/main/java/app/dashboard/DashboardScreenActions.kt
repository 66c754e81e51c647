/*
 * Two callbacks the dashboard screen calls beside DashboardView.
 */
package app.dashboard

/**
 * The dashboard's actions beside [DashboardView]: the notification permission was granted, and a
 * SMS package was opened.
 */
interface DashboardActions {
    fun onNotificationsEnabled()

    fun onOpenSms()
}
