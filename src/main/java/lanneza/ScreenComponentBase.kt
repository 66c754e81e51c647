package lanneza

import ui.arch.UiEvent

/**
 * Base for UI events carrying LanneZaViewState.
 */
abstract class ScreenComponentBase : UiEvent<LanneZaViewState>
