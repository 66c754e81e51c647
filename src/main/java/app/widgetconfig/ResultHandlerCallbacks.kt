package app.widgetconfig

// The names ResultHandler uses for shared callback classes; each name is the class that holds
// that body under the same case.

/** The callbacks of the personalisation runs: a success closes the screen, a failure is shown. */
typealias LoadCallback = MultiResultLambda

/** A failed order summary load is logged. */
typealias ErrorCallback = ErrorActionDispatcher
