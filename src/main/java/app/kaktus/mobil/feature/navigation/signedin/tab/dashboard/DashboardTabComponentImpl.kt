package app.kaktus.mobil.feature.navigation.signedin.tab.dashboard

/** The name the tab's Koin definition builds it under; it is [DashboardTabNavigator]. */
typealias DashboardTabComponentImpl = DashboardTabNavigator
