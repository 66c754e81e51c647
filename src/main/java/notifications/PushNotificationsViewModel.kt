/*
 * Backs the push notification list. load runs the list use case, writes the items into state, and
 * then marks the newest item as last seen through a nested use case call. The first load, started
 * at construction, does not force a sync; a load request and confirm both force one. Errors go to
 * handleError and end loading with the earlier items kept.
 */
package notifications

import app.notification.usecase.GetPushNotificationListCase
import app.notification.usecase.SetLastSeenPushNotificationCase
import app.notifications.NotificationActions
import app.notifications.NotificationEvent
import app.notifications.ViewState
import dashboard.di.ScreenTracker
import kotlinx.coroutines.flow.MutableStateFlow
import ui.arch.SharedViewModel

/**
 * The push notification list. Loading the list stores its newest notification as the last seen
 * one, so the unseen badge clears once the list has been opened.
 */
class PushNotificationsViewModel(
    private val navigator: ScreenTracker,
    private val getPushNotificationListCase: GetPushNotificationListCase,
    val markAsReadUseCase: SetLastSeenPushNotificationCase,
) : SharedViewModel<ViewState, NotificationEvent>(), NotificationActions {
    val state = MutableStateFlow(ViewState())
    override val tag: String = "PushNotificationsViewModel"

    init {
        // The load runs in init, so the list starts loading as soon as the view model exists.
        load(forceSync = false)
    }

    private fun load(forceSync: Boolean) {
        // forceSync reaches the use case through its Args.
        startStateFlow(getPushNotificationListCase, GetPushNotificationListCase.Args(forceSync)) {
            // Loading is set here and cleared in both onNext and onError.
            onStart = { state.value = state.value.copy(isLoading = true) }
            onNext = { list ->
                // An empty list still ends loading and is shown as the empty list.
                state.value = state.value.copy(isLoading = false, items = list)
                // Only the first (newest) notification is marked, and only when there is one.
                list.firstOrNull()?.let { newest ->
                    executeWith(markAsReadUseCase, newest.id) {
                        // Only a successful mark is logged; no error handler is given for this
                        // call.
                        onNext = { logger.d { "Notification marked as read" } }
                    }
                }
            }
            // Items from an earlier load stay; only isLoading is cleared.
            onError = { e ->
                handleError(e)
                state.value = state.value.copy(isLoading = false)
            }
        }
    }

    /**
     * reset is passed straight to the ScreenTracker.
     */
    override fun reset() = navigator.reset()

    /**
     * A load request and confirm both reload with a forced sync.
     */
    override fun onLoadRequested() = load(forceSync = true)

    override fun onConfirm() = load(forceSync = true)
}
