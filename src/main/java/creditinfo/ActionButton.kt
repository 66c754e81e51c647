package creditinfo

import app.dashboard.DashboardView

/**
 * The credit box's button on the dashboard; [kind] 3 is its primary action, sending credit to
 * another number (the box hides it while there is no credit to send). The card top-up is the
 * offer card's button.
 */
class ActionButton(val kind: Int, private val actions: DashboardView) : () -> Unit {

    // onOpenProfile is the view's call that opens the send-credit screen (LanneZa); onOpenTopUp
    // answers the contacts permission.
    override fun invoke() = actions.onOpenProfile()
}
