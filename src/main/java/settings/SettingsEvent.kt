package settings

/**
 * One-off events (labels) of the settings screen, handled by the screen with its context.
 */
sealed class SettingsEvent

/**
 * Opens the system notification settings page of this app.
 */
data object OpenNotificationSettingsEvent : SettingsEvent()

/**
 * Opens the app's page in the system settings, where the contacts permission is granted.
 */
data object SettingsActionEvent : SettingsEvent()
