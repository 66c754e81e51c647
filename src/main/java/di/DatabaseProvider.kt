package di

import app.kaktus.mobil.persistence.database.AppDatabase

/**
 * Room database factory for [AppDatabase].
 */

object DatabaseProvider : Function0<AppDatabase> {
    override fun invoke(): AppDatabase {
        // The cast throws if Af.C_2.i returns anything but an AppDatabase.
        return Af.C_2.i(AppDatabase::class.java) as AppDatabase
    }
}
