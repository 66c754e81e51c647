package presentation

import app.dashboard.DashboardChildEvent
import app.dashboard.DashboardViewState
import ui.arch.UiEvent

/**
 * Events the dashboard sends to its screen; the screen's event collector handles each kind.
 */
interface DashboardScreenEvent : UiEvent<DashboardViewState>

/**
 * Check the notification permission and ask for it, or explain why, when it is missing.
 */
object NotificationPermissionRequested : DashboardChildEvent()

/**
 * Launch the system request for the notification permission (only from API 33).
 */
object NotificationPermissionNeeded : DashboardChildEvent()

/**
 * Schedule the periodic refresh of the home-screen widgets.
 */
object WidgetRefreshRequested : DashboardChildEvent()

/**
 * Show the dialog that asks the user to set a security question.
 */
object SecurityQuestionRequested : DashboardChildEvent()
