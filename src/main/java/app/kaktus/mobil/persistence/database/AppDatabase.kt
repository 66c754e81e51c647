package app.kaktus.mobil.persistence.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase as t_2
import androidx.sqlite.SQLiteStatement
import dashboard.storage.DashboardSortingDao
import widget.entity.MediumWidgetEntity
import widget.entity.WidgetDataType

/**
 * Central Room database for the application
 */
abstract class AppDatabase : t_2() {

    /** Provides access to dashboard sorting preferences */
    abstract val sortingDao: DashboardSortingDao

    /** Provides access to widget data storage */
    abstract val widgetsDao: WidgetsDao

    /** Writes one medium widget row; a row with the same widgetId is replaced. */
    val mediumWidgetInsertAdapter: EntityInsertAdapter<MediumWidgetEntity> =
        object : EntityInsertAdapter<MediumWidgetEntity>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `medium_widget_entity` (`widgetId`,`userId`,`widgetDataType`,`productInstanceId`) VALUES (?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: MediumWidgetEntity) {
                statement.bindText(1, entity.widgetId)
                statement.bindText(2, entity.userId)
                statement.bindText(3, entity.widgetDataType.name)
                statement.bindText(4, entity.productInstanceId)
            }
        }

    companion object {
        /** Reads a `widgetDataType` column, which holds the enum name. */
        fun dataTypeOf(value: String): WidgetDataType = WidgetDataType.valueOf(value)
    }
}
