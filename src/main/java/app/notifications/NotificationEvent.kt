package app.notifications

import ui.arch.UiEvent

/**
 * One-off events of the push notification list; the screen handles none today.
 */
sealed interface NotificationEvent : UiEvent<ViewState>
