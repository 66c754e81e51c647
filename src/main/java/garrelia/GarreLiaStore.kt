package garrelia

import ui.arch.UiEvent

/**
 * Event type for GarreLiaViewState, used as GarreLiaViewModel's store parameter.
 */
abstract class GarreLiaStore : UiEvent<GarreLiaViewState>
