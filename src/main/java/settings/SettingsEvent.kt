package settings

/**
 * One-off events (labels) of the settings screen, handled by the screen with its context.
 */
sealed class SettingsEvent

/**
 * Opens the system notification settings page of this app.
 */
data object OpenNotificationSettingsEvent : SettingsEvent()
