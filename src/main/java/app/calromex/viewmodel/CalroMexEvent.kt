package app.calromex.viewmodel

import ui.arch.UiEvent

/**
 * Events sent once from CalroMexViewModel, apart from the view state.
 */
sealed class CalroMexEvent : UiEvent<CalroMexViewState> {}
