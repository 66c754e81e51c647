/*
 * Keeps, for each contact id, the device time of the last seen notification, plus a flow of one
 * global unseen flag.
 */
package app.persistence.lastseen

import kotlinx.coroutines.flow.Flow

interface LastSeenNotificationPersistence {
    fun hasUnseenNotifications(): Flow<Boolean>
    suspend fun getLastSeenNotificationForUser(contactId: String): String?
    suspend fun clearLastSeenNotifications()
    suspend fun setLastSeenNotification(contactId: String, deviceTime: String)
    suspend fun setHasUnseenNotifications(hasUnseen: Boolean)
}
