package app.notifications

/**
 * What the push notification list screen can ask of its view model.
 */
interface NotificationActions {
    /** Leaves the list. */
    fun reset()

    /** Pull to refresh: loads the list again from the server. */
    fun onLoadRequested()

    /** Retry after a failed load. */
    fun onConfirm()
}
