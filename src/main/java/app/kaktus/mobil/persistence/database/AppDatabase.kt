package app.kaktus.mobil.persistence.database

import androidx.room.t_2
import dashboard.storage.DashboardSortingDao

/**
 * Central Room database for the application
 */
abstract class AppDatabase : t_2() {

    /** Provides access to dashboard sorting preferences */
    abstract val sortingDao: DashboardSortingDao

    /** Provides access to widget data storage */
    abstract val widgetsDao: WidgetsDao
}
