package app.kaktus.store

/**
 * Loads, observes and refreshes push notification data.
 */
interface PushNotificationsSource {
    suspend fun load()
    fun observe(): Uf.Y_2<*>
    suspend fun refresh(force: Boolean)
}
