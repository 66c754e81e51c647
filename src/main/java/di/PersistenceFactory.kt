package di

import androidx.room.RoomDatabase
import androidx.sqlite.driver.AndroidSQLiteDriver
import app.kaktus.mobil.persistence.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the Room database from a builder that must already be registered.
 */
class PersistenceFactory(val variant: Int) : (Scope, ParametersHolder) -> Any {
  override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    val builder = scope.get<RoomDatabase.Builder<AppDatabase>>()
    // If the schema on disk is newer than the app, the database is wiped and rebuilt instead
    // of failing to open.
    builder.fallbackToDestructiveMigrationOnDowngrade(true)
    // An on-disk schema at version 1 is dropped rather than migrated; later versions still
    // need real migrations.
    builder.fallbackToDestructiveMigrationFrom(true, 1)
    // The framework driver: it also runs under Robolectric, where the bundled native library is absent.
    builder.setDriver(AndroidSQLiteDriver())
    // Queries run on the IO dispatcher rather than on the calling thread.
    builder.setQueryCoroutineContext(Dispatchers.IO)
    return builder.build()
  }
}
