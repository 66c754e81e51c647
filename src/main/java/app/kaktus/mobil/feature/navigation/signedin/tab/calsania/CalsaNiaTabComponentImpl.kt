package app.kaktus.mobil.feature.navigation.signedin.tab.calsania

/** The name the tab's Koin definition builds it under; it is [CalsaNiaTabComponent]. */
typealias CalsaNiaTabComponentImpl = CalsaNiaTabComponent
