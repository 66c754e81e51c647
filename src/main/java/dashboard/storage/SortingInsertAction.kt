/*
 * Casts its two stored values to the types that kind expects and applies them to the argument
 * given to invoke.
 */
package dashboard.storage

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import widget.entity.DashboardSortingEntity
import app.kaktus.mobil.persistence.database.SortingDaoImpl as DashboardSortingDaoImpl

// Kind 0 writes sorting entries to the database; any other kind stores a handle's position and size.
internal class SortingInsertAction(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : Function1<Any?, Any?> {
    /**
     * Both branches return Unit, and a cast fails with ClassCastException if the argument does not
     * match the kind.
     */
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val __db = p1 as SQLiteConnection
                val _insertAdapter = (first as DashboardSortingDaoImpl).insertAdapter
                val item = second as ArrayList<DashboardSortingEntity?>
                // One prepared statement is reused for every row, and reset after each step clears
                // it so the next row can be bound.
                val _stmt: SQLiteStatement = __db.prepare("INSERT OR REPLACE INTO `dashboard_sorting_entity` (`itemKey`,`orderKey`) VALUES (?,?)")
                try {
                    for (__item in item) {
                        // Null entries are skipped without being reported.
                        if (__item != null) {
                            _insertAdapter.bind(_stmt, __item)
                            _stmt.step()
                            _stmt.reset()
                        }
                    }
                } finally {
                    // Closing in finally releases the statement even when a bind or step throws
                    // partway through the list.
                    _stmt.close()
                }
                Unit
            }
            else -> {
                val coordinates = p1 as LayoutCoordinates
                val handleOffset = first as MutableState<Offset>
                val handleSize = second as MutableState<IntSize>
                val local = coordinates.P(0L)
                handleOffset.value = Offset(
                    local,
                )
                // The handle's size is copied straight from the coordinates and stored in the
                // second state.
                val size = coordinates.size
                handleSize.value = size
                Unit
            }
        }
    }
}
