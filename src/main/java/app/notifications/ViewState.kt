package app.notifications

import app.kaktus.mobil.feature.data.model.ui.notification.PushNotification

/**
 * The push notification list: the notifications, newest first, and whether they are loading.
 */
data class ViewState(
    val isLoading: Boolean = false,
    val items: List<PushNotification> = emptyList(),
) {
    /**
     * The second section, under "Earlier" (notificationlist/NotificationItemsLastLambda): the
     * messages already seen; the first section shows the rest of [items].
     */
    val lastItems: List<PushNotification> get() = items.filter { it.seen }
}
