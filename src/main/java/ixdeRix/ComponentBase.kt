package ixdeRix

import ui.arch.UiEvent

/**
 * Sealed root of credit top-up UI events, all typed to IxdeRixViewState.
 */
sealed class ComponentBase : UiEvent<IxdeRixViewState>
