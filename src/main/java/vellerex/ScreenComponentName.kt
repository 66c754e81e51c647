package vellerex

/** The deactivation overlay's component, under the name this package's callbacks use. */
typealias ScreenComponent = screens.ScreenComponent
