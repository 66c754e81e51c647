package creditinfo

import app.dashboard.DashboardView

/**
 * The credit box's button on the dashboard; [kind] 3 is its primary action, topping up the
 * credit.
 */
class ActionButton(val kind: Int, private val actions: DashboardView) : () -> Unit {

    override fun invoke() = actions.onOpenTopUp()
}
