package app.ui.securityquestion

import app.dashboard.DashboardView

/**
 * The security question dialog's confirm answer ([index] 3). The dashboard's view model has no
 * security question actions, so the answer only closes the dialog.
 */
class ActionFunctionReference(val index: Int, private val viewModel: DashboardView) : () -> Unit {
    override fun invoke() = Unit
}
