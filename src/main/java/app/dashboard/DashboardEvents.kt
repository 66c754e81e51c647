package app.dashboard

import presentation.NotificationPermissionRequested

/**
 * Sent while the contact permission state is unknown, instead of opening the user picker.
 */
data object ShowAllBundles : DashboardChildEvent()

/**
 * Sent once while the notification permission state is unknown: the screen checks the permission
 * and asks for it.
 */
internal val ShowDetails: DashboardChildEvent get() = NotificationPermissionRequested
