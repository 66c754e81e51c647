package app.kaktus.mobil.feature.navigation.signedin.tab.tariff

/** The name the tab's Koin definition builds it under; it is [TariffTabNavigator]. */
typealias TariffTabNavigatorImpl = TariffTabNavigator
