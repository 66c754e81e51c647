/*
 * A function object bound to the dashboard view, so the callback can be passed on without
 * capturing a lambda.
 */
package support

import app.dashboard.DashboardView

/**
 * The credit box's second action on the dashboard: it opens the tariff (the prepaid tab).
 */
class NavigateActionReference(private val actions: DashboardView) : () -> Unit {
    override fun invoke() = actions.onOpenTariff()
}
