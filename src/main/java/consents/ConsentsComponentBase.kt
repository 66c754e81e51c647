package consents

import ui.arch.UiEvent

// Base type for the UI events of the consents screen.
abstract class ConsentsComponentBase : UiEvent<ConsentsViewState>
