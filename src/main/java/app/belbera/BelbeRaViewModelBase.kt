/*
 * Event base type for this screen, typed to its view state.
 */
package app.belbera

import ui.arch.UiEvent

abstract class BelbeRaViewModelBase : UiEvent<BelbeRaViewState>
