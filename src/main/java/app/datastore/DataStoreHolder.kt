/*
 * Lazily creates one preferences DataStore per holder and exposes it as a property delegate on
 * Context. The first read builds the store from the application context, runs the given migrations
 * and stores data in the file that DataStoreCreator resolves. Later reads return the cached
 * instance.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataMigrationInitializer
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.handlers.NoOpCorruptionHandler
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.core.okio.OkioStorage
import androidx.datastore.preferences.core.PreferenceDataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import kotlinx.coroutines.CoroutineScope
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import kotlin.reflect.KProperty

class DataStoreHolder(
        val name: String,
        private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
        private val migrations: (Context) -> List<DataMigration<Preferences>>,
        private val scope: CoroutineScope
) {
    /**
     * Volatile, so the unlocked fast path sees a store that another thread has published.
     */
    @Volatile
    private var cachedStore: DataStore<Preferences>? = null

    private val lock = Any()

    operator fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        val formerStore = cachedStore
        if (formerStore != null) return formerStore

        // Checked again under the lock, so two threads that pass the fast path together build only
        // one store.
        synchronized(lock) {
            if (cachedStore == null) {
                // The application context is used so that the cached store does not keep an
                // Activity alive.
                val applicationContext = thisRef.applicationContext
                val migrationList = migrations(applicationContext)
                val fileProducer = DataStoreCreator(applicationContext, this)
                val storage = OkioStorage(FileSystem.SYSTEM, PreferencesSerializer) {
                    fileProducer().absoluteFile.toOkioPath()
                }
                // With no handler, a no-op handler is used, so a corrupt file surfaces as a read
                // error and is not replaced. The store's coroutines run in scope.
                cachedStore = PreferenceDataStore(PreferenceDataStore(DataStoreImpl(
                        storage,
                        listOf(DataMigrationInitializer.getInitializer(migrationList)),
                        corruptionHandler ?: NoOpCorruptionHandler<Preferences>(),
                        scope
                )))
            }

            return cachedStore!!
        }
    }
}
