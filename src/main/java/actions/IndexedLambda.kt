package actions

/** The shared result callbacks, under the package some callers import them from. */
typealias IndexedLambda = app.widgetconfig.IndexedLambda
