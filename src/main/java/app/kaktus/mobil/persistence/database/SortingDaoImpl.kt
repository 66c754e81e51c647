/*
 * Room access object for dashboard_sorting_entity rows, each an item key with an integer order.
 * Every call hands an action object to Room: inserts and deletes run as writes inside a
 * transaction, while saveItem is a read-only query. observeItems wraps the same query in a flow.
 * The insert adapter is built once in init and shared through insertAdapter with the batch insert
 * action.
 */
package app.kaktus.mobil.persistence.database

import androidx.room.EntityInsertAdapter as l_2
import androidx.room.RoomDatabase as t_2
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow as Y_2
import dashboard.storage.AppModuleInitializer
import dashboard.storage.DashboardSortingDao
import dashboard.storage.SortingInsertAction
import dashboard.storage.SortingQueryAction
import kotlin.reflect.KClass
import widget.entity.DashboardSortingEntity

public class SortingDaoImpl(
  __db: t_2,
) : DashboardSortingDao {
  public val __db: t_2

  public val __insertAdapterOfDashboardSortingEntity: SortingInsertAdapter
  init {
    this.__db = __db
    this.__insertAdapterOfDashboardSortingEntity =
        object : SortingInsertAdapter() {
          // On a unique-key conflict the old row is replaced instead of the insert failing, so
          // saving an existing key again keeps only the newer orderKey.
          override fun createQuery(): String =
              "INSERT OR REPLACE INTO `dashboard_sorting_entity` (`itemKey`,`orderKey`) VALUES (?,?)"

          override fun bind(statement: SQLiteStatement, entity: DashboardSortingEntity) {
            statement.bindText(1, entity.itemKey)
            // SQLite binds integers as 64-bit, so the Int orderKey is widened; for example 3 is
            // stored as 3L.
            statement.bindLong(2, entity.orderKey.toLong())
          }
        }
  }

  /**
   * Not read-only and in one transaction, so a batch either lands fully or not at all.
   */
  public override suspend fun insertItems(items: ArrayList<DashboardSortingEntity>): Unit {
    performSuspending(__db, false, true, SortingInsertAction(0, this, items))
  }

  /**
   * Reads rather than writes. The query runs read-only with no transaction, and its untyped result
   * is cast to the entity list.
   */
  public override suspend fun saveItem(): List<DashboardSortingEntity> {
    @Suppress("UNCHECKED_CAST")
    return performSuspending(__db, true, false, SortingQueryAction(0)) as List<DashboardSortingEntity>
  }

  /**
   * The flow emits the full list again, by re-running SortingQueryAction, whenever Room reports
   * that dashboard_sorting_entity has changed.
   */
  public override fun observeItems(): Y_2<List<DashboardSortingEntity>> {
    @Suppress("UNCHECKED_CAST")
    return createFlow(__db, false, arrayOf("dashboard_sorting_entity"), SortingQueryAction(0)) as Y_2<List<DashboardSortingEntity>>
  }

  /**
   * Runs the AppModuleInitializer action as a write inside a transaction.
   */
  public override suspend fun deleteItem(): Unit {
    performSuspending(__db, false, true, AppModuleInitializer(0))
  }

  /** Used by [SortingInsertAction], which binds each row of a batch on one statement. */
  public val insertAdapter: SortingInsertAdapter
    get() = __insertAdapterOfDashboardSortingEntity

  /** The insert adapter with [bind] public, so a batch can be bound row by row. */
  public abstract class SortingInsertAdapter : l_2<DashboardSortingEntity>() {
    /**
     * EntityInsertAdapter declares bind as protected. Overriding it as public here lets
     * SortingInsertAction call it directly.
     */
    public abstract override fun bind(statement: SQLiteStatement, entity: DashboardSortingEntity)
  }

  public companion object {
    /**
     * The two columns bind as text and integer, so no type converter is required.
     */
    public fun getRequiredConverters(): List<KClass<out Any>> = emptyList()
  }
}
