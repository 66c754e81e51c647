/*
 * Aliases that let the roaming limit deactivation screen name the GarreLia view model, state,
 * actions and store types by its own names.
 */
package roaminglimitmodel

// The roaming limit deactivation screen reads its view model's state, actions and events
// under these names.

typealias CalsaDexState = garrelia.GarreLiaViewState

typealias CalsaDexModel = garrelia.GarreLiaViewModel

typealias CalsaDexActions = garrelia.GarreLiaActions

typealias CalsaDexEvent = garrelia.GarreLiaStore
