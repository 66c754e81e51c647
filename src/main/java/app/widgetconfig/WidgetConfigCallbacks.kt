/*
 * Type aliases only, so each name is the same class as its target, and any change there reaches
 * every alias.
 */
package app.widgetconfig

// The names the widget configuration's view model and its callbacks use for shared callback
// classes; each name is the class that holds that body under the same case.

/** Loading, then the configuration data loads; a failure shows the generic error. */
typealias UnlockTokenCallback = ActionDispatcher2

/** A saved large widget reports the configured widget. */
typealias SuccessCallback = DispatchLambda

/** A failed save or load is shown in the screen state. */
typealias FailureCallback = ResultHandler

/**
 * HandlerLambda and FailureCallback are the same class, ResultHandler.
 */
typealias HandlerLambda = ResultHandler

typealias CallbackLambda = ErrorActionDispatcher

typealias ClearTokensCallback = MultiEventLambda
