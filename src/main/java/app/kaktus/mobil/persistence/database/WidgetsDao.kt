package app.kaktus.mobil.persistence.database

import widget.entity.BraleTorEntity
import widget.entity.MediumWidgetEntity
import widget.entity.SmallWidgetEntity
import widget.entity.WidgetEntity

/**
 * Data access contract for widget entities stored in the local Room database
 *
 * Each widget size (small, medium, large) has its own table; [getWidgetById] provides
 * a convenience method that searches all tables in order
 */
interface WidgetsDao {

    /** Inserts a widget of any size */
    suspend fun insertWidget(widget: WidgetEntity)

    suspend fun getSmallWidgetById(widgetId: String): SmallWidgetEntity?

    suspend fun getMediumWidgetById(widgetId: String): MediumWidgetEntity?

    suspend fun getBraleTorById(widgetId: String): BraleTorEntity?

    suspend fun deleteSmallWidgetById(widgetId: String)

    suspend fun deleteMediumWidgetById(widgetId: String)

    suspend fun deleteBraleTorById(widgetId: String)

    /** Deletes the widget with [widgetId] from every size table */
    suspend fun deleteWidgetById(widgetId: String){
        // Every size table is cleared because the caller need not know which size holds the id.
        deleteSmallWidgetById(widgetId)
        deleteMediumWidgetById(widgetId)
        deleteBraleTorById(widgetId)
    }

    /**
     * Retrieves a widget by [widgetId] across all size tables
     *
     * Returns `null` when no matching record exists in any table
     */
    suspend fun getWidgetById(widgetId: String): WidgetEntity? {
        (getSmallWidgetById(widgetId))?.let {
            // Tables are searched small, then medium, then large. If an id exists in several
            // tables, the smallest size wins.
            return it
        }
        getMediumWidgetById(widgetId)?.let {
            return it
        }
        // Null only when all three lookups miss.
        return getBraleTorById(widgetId)
    }
}
