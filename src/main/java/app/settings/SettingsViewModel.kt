package app.settings

/** The settings screen's view model, under the package some callbacks import it from. */
typealias SettingsViewModel = settings.SettingsViewModel
