/*
 * Counts visits in preferences under a single int key, starting from zero when nothing is stored.
 */
package status

import androidx.datastore.preferences.core.intPreferencesKey
import persistence.PreferenceStore

/**
 * Keeps the visit count in the app's preferences.
 */
class StatusSourceImpl(private val preferences: PreferenceStore) : StatusSource {

    override suspend fun fetchStatus(): Int = preferences.get(visitsKey) ?: 0

    override suspend fun increment() {
        // On the first call nothing is stored yet, so the count reads as 0 and 1 is written.
        preferences.put(visitsKey, fetchStatus() + 1)
    }

    private companion object {
        val visitsKey = intPreferencesKey("USER_GUIDE_VISITS")
    }
}
