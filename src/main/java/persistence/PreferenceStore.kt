package persistence

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Typed access to the app's preferences DataStore (settings.preferences_pb).
 */
class PreferenceStore(private val dataStore: DataStore<Preferences>) {

    suspend fun <T> get(key: Preferences.Key<T>): T? = dataStore.data.first()[key]

    suspend fun <T> put(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }

    fun <T> flow(key: Preferences.Key<T>): Flow<T?> = dataStore.data.map { it[key] }
}
