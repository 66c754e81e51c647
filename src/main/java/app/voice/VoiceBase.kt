/*
 * Sealed root type for the voice screen's UI events, bound to its view state.
 */
package app.voice

import ui.arch.UiEvent

sealed class VoiceBase : UiEvent<VoiceViewState>
