package app.dashboard

import ui.arch.UiEvent

/**
 * Fixes the event type to DashboardViewState for every subclass.
 */
abstract class ScreenComponentBase : UiEvent<DashboardViewState>
