/*
 * Looks up one small widget by id on the given connection and builds a SmallWidgetEntity from it,
 * returning null when no row has that id; the finally block closes the statement even though the
 * result is returned from inside try.
 */
package dashboard.storage

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.kaktus.mobil.persistence.database.AppDatabase
import widget.entity.SmallWidgetEntity

class SmallWidgetQuery(
    @JvmField val widgetId: String,
    @JvmField val database: AppDatabase
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val connection = o as SQLiteConnection
        val statement = connection.prepare("SELECT * FROM small_widget_entity WHERE widgetId = ? limit 1")
        try {
            // Binds widgetId to the single placeholder, which SQLite numbers from 1.
            statement.bindText(1, widgetId)
            val widgetIdIndex = getColumnIndexOrThrow(statement, "widgetId")
            val userIdIndex = getColumnIndexOrThrow(statement, "userId")
            val dataTypeIndex = getColumnIndexOrThrow(statement, "widgetDataType")
            val productInstanceIdIndex = getColumnIndexOrThrow(statement, "productInstanceId")
            var result: SmallWidgetEntity? = null
            if (statement.step()) {
                val id = statement.getText(widgetIdIndex)
                val userId = statement.getText(userIdIndex)
                val dataType = AppDatabase.dataTypeOf(statement.getText(dataTypeIndex))
                var productInstanceId: String? = null
                // productInstanceId may be stored as NULL; it is read only when present, so
                // otherwise the entity gets null.
                if (!statement.isNull(productInstanceIdIndex)) {
                    productInstanceId = statement.getText(productInstanceIdIndex)
                }
                result = SmallWidgetEntity(id, userId, dataType, productInstanceId)
            }
            return result
        } finally {
            statement.close()
        }
    }
}
