package home

/**
 * The home screen's view model is the dashboard's.
 */
typealias HomeViewModel = app.dashboard.DashboardViewModel
