package dashboard.personalisation

import ui.arch.UiEvent

/**
 * Sealed base for UI events on DashboardPersonalisationViewState; subclasses stay in this module.
 */
sealed class DashboardPersonalisationBase :
  UiEvent<DashboardPersonalisationViewState>
