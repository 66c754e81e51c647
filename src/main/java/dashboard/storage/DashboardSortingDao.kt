/*
 * Room DAO for the sorting table that offers a replacing bulk insert, a Flow of all rows, a
 * delete-all and a one-time read of all rows.
 */
package dashboard.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import widget.entity.DashboardSortingEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DashboardSortingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(item: ArrayList<DashboardSortingEntity>)

    @Query("SELECT * FROM dashboard_sorting_entity")
    fun observeItems(): Flow<List<DashboardSortingEntity>>

    @Query("DELETE FROM dashboard_sorting_entity")
    suspend fun deleteItem()

    /**
     * Despite its name, this only reads the rows and returns them once.
     */
    @Query("SELECT * FROM dashboard_sorting_entity")
    suspend fun saveItem(): List<DashboardSortingEntity>
}
