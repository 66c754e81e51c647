/*
 * Sealed root of this screen's events, each a UI event over PrivaRelViewState.
 */
package privarel

import ui.arch.UiEvent

sealed class PrivaRelEvent : UiEvent<PrivaRelViewState>
