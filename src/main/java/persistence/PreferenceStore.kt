/*
 * Wraps one preferences DataStore with key-typed helpers. One-shot reads take the current
 * snapshot, writes go through edit transactions, and flows map every snapshot the store emits.
 * read, write and delete are plain aliases for get, put and remove.
 */
package persistence

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * Typed access to the app's preferences DataStore (settings.preferences_pb).
 */
class PreferenceStore(private val dataStore: DataStore<Preferences>) {

    /**
     * first() takes one snapshot and stops collecting; an unset key yields null.
     */
    suspend fun <T> get(key: Preferences.Key<T>): T? = dataStore.data.first()[key]

    /**
     * edit suspends until the change is written, so a get after put returns the new value.
     */
    suspend fun <T> put(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }

    /**
     * Unlike asPreferenceFlow, this emits null while the key is unset; each emitted snapshot is
     * mapped, with no filtering of repeats.
     */
    fun <T> flow(key: Preferences.Key<T>): Flow<T?> = dataStore.data.map { it[key] }

    /**
     * Removing a key that is not set leaves the stored data unchanged.
     */
    suspend fun <T> remove(key: Preferences.Key<T>) {
        dataStore.edit { it.remove(key) }
    }

    /**
     * The stored values of [key]; nothing is emitted while the key is unset.
     */
    fun <T> asPreferenceFlow(key: Preferences.Key<T>): Flow<T> = dataStore.data.mapNotNull { it[key] }

    // The FAQ store reads and writes its files under these names.
    suspend fun <T> read(key: Preferences.Key<T>): T? = get(key)

    /**
     * Same as put.
     */
    suspend fun <T> write(key: Preferences.Key<T>, value: T) = put(key, value)

    /**
     * Same as remove.
     */
    suspend fun <T> delete(key: Preferences.Key<T>) = remove(key)
}
