/*
 * Reads at most one medium widget row by its id over a given connection and maps it to a
 * MediumWidgetEntity, or returns null when no row matches; the statement is closed in every case.
 */
package dashboard.storage

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.kaktus.mobil.persistence.database.AppDatabase
import widget.entity.MediumWidgetEntity

class MediumWidgetQuery(
    @JvmField val widgetId: String,
    @JvmField val database: AppDatabase
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val connection = o as SQLiteConnection
        val statement = connection.prepare("SELECT * FROM medium_widget_entity WHERE widgetId = ? limit 1")
        val result: MediumWidgetEntity?
        try {
            statement.bindText(1, widgetId)
            // Columns are located by name, so the order of SELECT * does not matter; a missing
            // column throws before any row is read.
            val widgetIdIndex = getColumnIndexOrThrow(statement, "widgetId")
            val userIdIndex = getColumnIndexOrThrow(statement, "userId")
            val dataTypeIndex = getColumnIndexOrThrow(statement, "widgetDataType")
            val productInstanceIdIndex = getColumnIndexOrThrow(statement, "productInstanceId")
            // With limit 1 a single step() is enough: true means the row exists, false means the
            // id is unknown.
            if (statement.step()) {
                val id = statement.getText(widgetIdIndex)
                val userId = statement.getText(userIdIndex)
                val dataType = AppDatabase.dataTypeOf(statement.getText(dataTypeIndex))
                val productInstanceId = statement.getText(productInstanceIdIndex)
                result = MediumWidgetEntity(id, userId, dataType, productInstanceId)
            } else {
                result = null
            }
        } finally {
            statement.close()
        }
        return result
    }
}
