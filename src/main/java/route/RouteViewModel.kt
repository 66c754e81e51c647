package route

/**
 * The settings screen's view model under the name the shared callbacks take it by: they log its
 * errors and fill its state from the settings flow.
 */
typealias RouteViewModel = settings.SettingsViewModel
