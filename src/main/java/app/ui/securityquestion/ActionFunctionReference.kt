/*
 * A () -> Unit callback; invoke never reads index.
 */
package app.ui.securityquestion

import app.dashboard.DashboardView
import app.dashboard.DashboardViewModel

/**
 * The security question dialog's confirm answer ([index] 3): the screen where the question is set.
 * The dashboard's only view is its view model.
 */
class ActionFunctionReference(val index: Int, private val viewModel: DashboardView) : () -> Unit {
    /**
     * The cast throws ClassCastException for any DashboardView that is not a DashboardViewModel.
     */
    override fun invoke() = (viewModel as DashboardViewModel).onSetSecurityQuestion()
}
