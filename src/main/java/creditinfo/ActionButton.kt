/*
 * A dashboard button callback that forwards every press to onOpenProfile of the given
 * DashboardView.
 */
package creditinfo

import app.dashboard.DashboardView

/**
 * The credit box's button on the dashboard; [kind] 3 is its primary action, which the compiled
 * adapter (app/screens/ViewReceiverCallAdapter, kind 3) names navigateToCreditTransfer: sending
 * credit to another number, the view's onOpenProfile.
 */
class ActionButton(val kind: Int, private val actions: DashboardView) : () -> Unit {

    /**
     * kind is stored but not read here.
     */
    override fun invoke() = actions.onOpenProfile()
}
