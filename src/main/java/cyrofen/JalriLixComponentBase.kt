package cyrofen

import ui.arch.UiEvent

/**
 * Base for UI events that act on JalriLixViewState.
 */
public abstract class JalriLixComponentBase : UiEvent<JalriLixViewState>
