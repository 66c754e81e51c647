/*
 * Stores one boolean under a single preferences key and offers it three ways: a one-shot read
 * wrapped in DashboardResponse, an observable flow, and a write.
 */
package datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import app.kaktus.store.DashboardResponse
import kotlinx.coroutines.flow.Flow
import persistence.PreferenceStore

/**
 * Keeps the dashboard personalisation set on the device (the data-roaming tile switch) in the
 * app's preferences.
 */
class ExtraPersonalizationStore(private val preferences: PreferenceStore) {

    /** The stored settings; null while the switch was never set. */
    suspend fun getDashboard(): DashboardResponse? = preferences.get(showDataRoamKey)?.let(::DashboardResponse)

    /**
     * The flow's values are nullable because the key may never have been set.
     */
    fun observeDataRoamInBundle(): Flow<Boolean?> = preferences.flow(showDataRoamKey)

    suspend fun setPersonalization(showDataRoam: Boolean) {
        preferences.put(showDataRoamKey, showDataRoam)
    }

    private companion object {
        /**
         * The key's string is what identifies the stored value, so a value saved under an earlier
         * name would no longer be read.
         */
        val showDataRoamKey = booleanPreferencesKey("SHOW_DATA_ROAM_IN_BUNDLE")
    }
}
