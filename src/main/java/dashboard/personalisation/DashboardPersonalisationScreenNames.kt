package dashboard.personalisation

/** The screen's one-off events, under the name the screen collects them by. */
typealias DashboardPersonalisationEvent = DashboardPersonalisationBase

/** The view model's actions, under the name the screen calls them by. */
typealias DashboardPersonalisationViewActions = DashboardPersonalisationView
