package app.kaktus.mobil.feature.navigation.widgetconfig

/** The name the tab's Koin definition builds it under; it is [WidgetConfigTabComponent]. */
typealias WidgetConfigTabComponentImpl = WidgetConfigTabComponent
