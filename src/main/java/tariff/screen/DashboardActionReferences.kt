/*
 * Three function objects bound to the dashboard's view, so dialogs and prompts can hold a plain ()
 * -> Unit. The first two cast the view to DashboardViewModel and throw for any other
 * DashboardView. The third returns Unit without touching the view model.
 */
package tariff.screen

import app.dashboard.DashboardView
import app.dashboard.DashboardViewModel
import app.dashboard.logOutForSecurityQuestion
import presentation.NotificationPermissionNeeded

/**
 * The dashboard's notification permission request ([index] 3): the view model sends
 * NotificationPermissionNeeded, on which the screen launches the system request. The dashboard's
 * only view is its view model.
 */
class ActionReference(val index: Int, private val viewModel: DashboardView) : () -> Unit {
    override fun invoke() = (viewModel as DashboardViewModel).sendUiEvent(NotificationPermissionNeeded)
}

/**
 * The security question dialog's auto-logout answer ([index] 4): the session ends.
 */
class ActionReference2(val index: Int, private val viewModel: DashboardView) : () -> Unit {
    /**
     * logOutForSecurityQuestion is an imported extension, reached through this cast.
     */
    override fun invoke() = (viewModel as DashboardViewModel).logOutForSecurityQuestion()
}

/**
 * The security question dialog's resend-SMS answer. The dashboard's view model has no security
 * question actions, so the answer only closes the dialog.
 */
class ActionReference3(private val viewModel: DashboardView) : () -> Unit {
    override fun invoke() = Unit
}
