/*
 * Abstract base for UI events tied to the BrasaLor view state.
 */
package zenrelio

import ui.arch.UiEvent

abstract class ScreenModelBase : UiEvent<BrasaLorViewState>
