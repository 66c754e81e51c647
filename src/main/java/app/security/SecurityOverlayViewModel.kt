package app.security

import ui.arch.SharedViewModel
import ui.arch.UiEvent
import kotlinx.coroutines.flow.MutableStateFlow

class SecurityOverlayViewModel
    : SharedViewModel<SecurityOverlayViewState, UiEvent<SecurityOverlayViewState>>() {
    override val tag: String get() = "SecurityOverlayViewModel"
    // The overlay sends no events, and the state carries only a stub field.
    val state = MutableStateFlow(SecurityOverlayViewState())
}
