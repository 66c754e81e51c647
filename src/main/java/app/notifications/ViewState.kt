package app.notifications

import app.kaktus.mobil.feature.data.model.ui.notification.PushNotification

/**
 * The push notification list: the notifications, newest first, and whether they are loading.
 */
data class ViewState(
    val isLoading: Boolean = false,
    val items: List<PushNotification> = emptyList(),
) {
    /** The rows' divider check reads the list under this name; it is [items]. */
    val lastItems: List<PushNotification> get() = items
}
