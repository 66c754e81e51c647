/*
 * Concrete Room database built on AppDatabase. It supplies the open delegate, an invalidation
 * tracker over four tables, table clearing and the type converters each DAO needs, and it creates
 * each DAO lazily on first access. Room calls the create and require methods while building the
 * database, and the DAO getters are read after that.
 */
package app.kaktus.mobil.persistence.database

import androidx.room.InvalidationTracker as h_2
import androidx.room.RoomOpenDelegate as x_2
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import dashboard.storage.DashboardDatabaseOpenDelegate
import dashboard.storage.DashboardSortingDao
import kotlin.reflect.KClass

class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on the first read of sortingDao and then reused, so one database instance hands out a
   * single DAO object; Kotlin's default lazy is synchronized across threads.
   */
  private val _sortingDao: Lazy<DashboardSortingDao> = lazy { SortingDaoImpl(this) }

  /**
   * The widgetsDao value is a WidgetTypeConverters built with this database, likewise made once on
   * first access.
   */
  private val _widgetsDao: Lazy<WidgetsDao> = lazy { WidgetTypeConverters(this) }

  public override fun createOpenDelegate(): x_2 {
    val _openDelegate: x_2 = DashboardDatabaseOpenDelegate(this)
    return _openDelegate
  }

  /**
   * Both maps stay empty because there are no shadow tables or views. Flows created with
   * createFlow that name one of these four tables run their query again when that table changes.
   */
  public override fun createInvalidationTracker(): h_2 {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return h_2(
        this,
        _shadowTablesMap,
        _viewTables,
        "dashboard_sorting_entity",
        "small_widget_entity",
        "medium_widget_entity",
        "large_widget_entity",
    )
  }

  /**
   * Deletes all rows from the same four tables the tracker watches.
   */
  public override fun clearAllTables() {
    super.performClear(
        false,
        "dashboard_sorting_entity",
        "small_widget_entity",
        "medium_widget_entity",
        "large_widget_entity",
    )
  }

  /**
   * Keys are DAO interfaces. SortingDaoImpl reports an empty list, so DashboardSortingDao needs no
   * converters.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    _typeConvertersMap.put(DashboardSortingDao::class, SortingDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(WidgetsDao::class, WidgetTypeConverters.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations are declared, so this set and the list below are always empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  override val sortingDao: DashboardSortingDao
    get() = _sortingDao.value

  override val widgetsDao: WidgetsDao
    get() = _widgetsDao.value

  /** Lets the open delegate, which lives outside this class, start the invalidation tracker. */
  internal fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }
}
