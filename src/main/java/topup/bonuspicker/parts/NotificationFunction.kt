/*
 * A function object that calls the dashboard's onNotificationPermissionGranted each time it is
 * invoked.
 */
package topup.bonuspicker.parts

import app.dashboard.DashboardView
import dashboardui.onNotificationPermissionGranted

/** The dashboard's action for a notification permission that is already granted. */
class NotificationFunction(private val viewModel: DashboardView) : () -> Unit {
    override fun invoke() = viewModel.onNotificationPermissionGranted()
}
