/*
 * Serves as Room's factory for AppDatabase, returning a new AppDatabase_Impl on every call.
 */
package di

import app.kaktus.mobil.persistence.database.AppDatabase
import app.kaktus.mobil.persistence.database.AppDatabase_Impl

/**
 * Room database factory for [AppDatabase].
 */

object DatabaseProvider : Function0<AppDatabase> {
    override fun invoke(): AppDatabase {
        return AppDatabase_Impl()
    }
}
