/*
 * Wraps a DashboardView as a String callback that forwards to onOpenLink.
 */
package dashboardui

import app.dashboard.DashboardView

internal class DashboardOtherActionRef(private val r: DashboardView) : (String) -> Unit {
    override fun invoke(arg: String) {
        r.onOpenLink(arg)
    }
}
