package app.kaktus.mobil.feature.navigation.signedin.tab.support

/** The name the tab's Koin definition builds it under; it is [SupportTabComponent]. */
typealias SupportTabComponentImpl = SupportTabComponent
