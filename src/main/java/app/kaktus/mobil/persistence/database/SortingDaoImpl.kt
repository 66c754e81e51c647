package app.kaktus.mobil.persistence.database

import Af.l_2
import Uf.Y_2
import androidx.room.t_2
import app.bearer.refresh.PluginBlockLambda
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

  public val __insertAdapterOfDashboardSortingEntity: l_2<DashboardSortingEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfDashboardSortingEntity =
        object : l_2<DashboardSortingEntity>(8) {
          // OR REPLACE overwrites a conflicting row instead of failing the insert.
          override fun F0(): String =
              "INSERT OR REPLACE INTO `dashboard_sorting_entity` (`itemKey`,`orderKey`) VALUES (?,?)"

          // The values bind in the column order of the INSERT above: itemKey, then orderKey.
          override fun C0(statement: X2.c_2, entity: DashboardSortingEntity) {
            statement.f(entity.itemKey, 1)
            statement.h(entity.orderKey)
          }
        }
  }

  public override suspend fun insertItems(items: ArrayList<DashboardSortingEntity>): Unit = U2.b_2.d(__db,
      false, true, SortingInsertAction(0, this, items))

  /**
   * This returns the stored entities and takes no input to save.
   */
  public override suspend fun saveItem(): List<DashboardSortingEntity> {
    return U2.b_2.d(__db, true, false, SortingQueryAction(0))
  }

  public override fun observeItems(): Y_2<List<DashboardSortingEntity>> {
    // Only dashboard_sorting_entity is named, so changes to other tables do not re-emit.
    return Y_2(Q2.g_2(__db, arrayOf("dashboard_sorting_entity"), PluginBlockLambda(1), null))
  }

  public override suspend fun deleteItem(): Unit = U2.b_2.d(__db, false, true, AppModuleInitializer(0))

  public companion object {
    // The sorting entity needs no type converters.
    public fun getRequiredConverters(): List<KClass<out Any>> = emptyList()
  }
}
