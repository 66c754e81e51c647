/*
 * Holds one AppDatabase instance, exposed through its read-only database property.
 */
package app.kaktus.store

import app.kaktus.mobil.persistence.database.AppDatabase

class AppDatabaseHolder(
    val database: AppDatabase,
)
