/*
 * Stores the last seen times as one JSON object string under a single preferences key, mapping
 * each contact id to a device time, with a separate boolean for unseen notifications. Each write
 * reads the whole map, changes one entry and writes it all back. Each read decodes the map again
 * and gets an empty map when nothing is stored or the JSON cannot be parsed. clear removes both
 * keys, and clearLastSeenNotifications calls it.
 */
package app.persistence.lastseen

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import persistence.BasePersistence
import persistence.PersistenceConfig
import persistence.PreferenceStore as PreferencesStore

class LastSeenNotificationPersistenceImpl(
    private val preferences: PreferencesStore,
    persistenceConfig: PersistenceConfig
) : BasePersistence(persistenceConfig), LastSeenNotificationPersistence {

    override fun hasUnseenNotifications(): Flow<Boolean> {
        // The stored flag as it changes; false while nothing is stored (the preferences never
        // complete, so an onEmpty default would never come).
        return preferences.flow(unseenNotificationsKey).map { it ?: false }
    }

    override suspend fun getLastSeenNotificationForUser(contactId: String): String? {
        if (contactId.isEmpty()) {
            Logger.e("ContactId is empty")
            return null
        }

        // A contact that is not in the map gives null, as an empty id does.
        return getAllLastSeenNotifications()[contactId]
    }

    override suspend fun clearLastSeenNotifications() {
        clear()
    }

    override suspend fun clear() {
        // Both keys are removed, so hasUnseenNotifications falls back to its false default.
        preferences.remove(lastSeenNotificationsKey)
        preferences.remove(unseenNotificationsKey)
    }

    private suspend fun getAllLastSeenNotifications(): Map<String, String> {
        val lastSeenStoredJson = preferences.get(lastSeenNotificationsKey) ?: return mapOf()

        return try {
            // Any decode failure, such as malformed text, is logged and treated as no stored
            // times.
            return json.decodeFromString<Map<String, String>>(lastSeenStoredJson)
        } catch (e: Exception) {
            Logger.e("Could not parse json string from preferences", e)
            mapOf<String, String>()
        }
    }

    override suspend fun setLastSeenNotification(contactId: String, deviceTime: String) {
        val deviceTimes = getAllLastSeenNotifications().toMutableMap()
        // Writing the same contact twice keeps only the latest time.
        deviceTimes[contactId] = deviceTime

        // Empty contact ids are logged and not written, and the map copy built above is discarded.
        if (contactId.isEmpty()) {
            Logger.e("ContactId is empty")
            return
        }

        val jsonSerialized = json.encodeToString(deviceTimes)

        preferences.put(lastSeenNotificationsKey, jsonSerialized)
    }

    override suspend fun setHasUnseenNotifications(hasUnseen: Boolean) {
        preferences.put(unseenNotificationsKey, hasUnseen)
    }

    companion object {
        /**
         * All contacts share this one entry, so each update rewrites the times of every contact.
         */
        val lastSeenNotificationsKey = stringPreferencesKey("LAST_SEEN_NOTIFICATIONS")
        val unseenNotificationsKey = booleanPreferencesKey("UNSEEN_NOTIFICATIONS")
    }

    private val json = Json {
        ignoreUnknownKeys = true
    }
}
