/*
 * Wraps a DashboardView as a String callback that forwards to onSearch.
 */
package dashboardui

import app.dashboard.DashboardView

internal class DashboardActionRef(private val r: DashboardView) : (String) -> Unit {
    override fun invoke(arg: String) {
        r.onSearch(arg)
    }
}
