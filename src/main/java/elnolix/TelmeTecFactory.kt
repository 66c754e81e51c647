/*
 * Abstract base for the events the TelmeTec view model sends, typed to its state.
 */
package elnolix

import ui.arch.UiEvent

abstract class TelmeTecFactory : UiEvent<TelmeTecViewState>
