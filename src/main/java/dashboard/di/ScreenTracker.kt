package dashboard.di

/**
 * The dashboard tab's navigator under the name the tab's screens' view models and their Koin
 * definitions take it by; it is [dashboard.TabNavigator].
 */
typealias ScreenTracker = dashboard.TabNavigator
