package accountvalues

/**
 * The support screen's view model under the name the shared callbacks take it by: they log its
 * failed loads and show them in its state.
 */
typealias AccountValuesViewModel = app.support.ConflictCheckOwner
