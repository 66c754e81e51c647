package app.security

import ui.arch.SharedViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class SecurityOverlayViewModel
    : SharedViewModel<SecurityOverlayViewState, Any>(),
    DashboardTabNavigator {
    override val viewModelName: String get() = "SecurityOverlayViewModel"
    // The event type is Any, and the state carries only a stub field.
    override val state = MutableStateFlow(SecurityOverlayViewState())
}
