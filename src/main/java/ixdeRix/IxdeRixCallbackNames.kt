/*
 * Type aliases that let the top-up screen's code use its own names for the shared callback
 * classes. An alias is not a new type: IxdeRixLoadLambda and ExecuteSetupAction are
 * interchangeable everywhere, and a change to a target class reaches every screen that uses it
 * under any name.
 */
package ixdeRix

/*
 * The top-up screen's callbacks stand under the names of the shared callback classes; the view
 * model and the callbacks call them by their own names for the top-up branch (kind or selector 0).
 */

/** Wires the data load: refreshing state, the loaded data, the load error. */
internal typealias IxdeRixLoadLambda = ExecuteSetupAction

/** Wires the top-up request: loading, the payment page to open, the failure. */
internal typealias IxdeRixSubmitLambda = ExecuteCallback

/** Wires the contact-name lookup of the entered number. */
internal typealias IxdeRixLookupLambda = ErrorCallbacks

/** The state update behind the view model's updateState. */
internal typealias IxdeRixStateLambda = CreditsStateUpdate

/**
 * The aliases from here on carry no note of their own; each resolves to the class on its right and
 * nothing more.
 */
internal typealias StateActions = ActionCallback

internal typealias StartCallback = StateUpdateAction

internal typealias ErrorCallbackLambda = ViewModelCallbacks

internal typealias FinishCallback = ResultCallbacks

internal typealias ResultActions = StateCallback

internal typealias FailureActions = ErrorCallback

internal typealias StackFactory = ViewUpdateLambda

internal typealias ExecutionScopeLambda = ExecuteErrorCallback

/** The payment page of a top-up, opened on the web. */
internal typealias OpenTopUpUrlEvent = OpenPaymentOnWebEvent
