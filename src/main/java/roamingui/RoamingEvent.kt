package roamingui

import ui.arch.UiEvent

/**
 * Root of the one-off events the roaming view model sends to its screen.
 */
sealed class RoamingEvent : UiEvent<RoamingState>
