/*
 * Kind 0 runs SELECT * on the sorting table and turns each row into a DashboardSortingEntity,
 * which it returns as a list. Column indexes are found once before the loop, and the statement is
 * closed on every path out.
 */
package dashboard.storage

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.kaktus.mobil.feature.data.model.ui.packages.Package
import widget.entity.DashboardSortingEntity

// Kind 0 reads all sorting entries; any other kind only accepts a package and does nothing.
internal class SortingQueryAction(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val _db = p1 as SQLiteConnection
                val _stmt: SQLiteStatement = _db.prepare("SELECT * FROM dashboard_sorting_entity")
                try {
                    // Fails fast with an exception if either column is missing from the result.
                    val _columnIndexOfItemKey: Int = getColumnIndexOrThrow(_stmt, "itemKey")
                    val _columnIndexOfOrderKey: Int = getColumnIndexOrThrow(_stmt, "orderKey")
                    val _result: ArrayList<DashboardSortingEntity> = ArrayList<DashboardSortingEntity>()
                    // step returns false once the rows run out, so an empty table gives an empty
                    // list.
                    while (_stmt.step()) {
                        val _item: DashboardSortingEntity
                        val _tmpItemKey: String
                        _tmpItemKey = _stmt.getText(_columnIndexOfItemKey)
                        val _tmpOrderKey: Int
                        // orderKey is read as a Long and cut to an Int, so a stored value of
                        // 4294967301 (2^32 + 5) comes back as 5.
                        _tmpOrderKey = _stmt.getLong(_columnIndexOfOrderKey).toInt()
                        _item = DashboardSortingEntity(_tmpItemKey, _tmpOrderKey)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // Fails with a cast error if the argument is not a Package.
                val it = p1 as Package
                Unit
            }
        }
    }
}
