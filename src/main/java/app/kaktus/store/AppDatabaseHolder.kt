package app.kaktus.store

import app.kaktus.mobil.persistence.database.AppDatabase

/**
 * Wraps the database instance.
 */
internal class AppDatabaseHolder(
    val database: AppDatabase,
)
