/*
 * Translates between the widget use cases' request types and the per-size entities of WidgetsDao.
 * A write always builds a small-widget row. A read turns whatever entity is stored under an id
 * back into the request class of its size.
 */
package app.widget.request

import app.kaktus.mobil.persistence.database.AppDatabase
import app.kaktus.mobil.persistence.database.WidgetsDao
import widget.entity.BraleTorEntity
import widget.entity.MediumWidgetEntity
import widget.entity.SmallWidgetEntity

/**
 * The widget tables as the widget use cases use them: requests in, rows stored per widget size.
 */
class WidgetRequestDao(private val widgetsDao: WidgetsDao) {

    /**
     * The configuration screen only sets up small widgets this way (the large one is saved by
     * AddBraleTorCase), so the row goes to the small widget table.
     */
    suspend fun addWidget(request: WidgetUsageRequest) {
        // productInstanceId is passed on as given, so a credit request, which has none, stores
        // none.
        widgetsDao.insertWidget(
            SmallWidgetEntity(request.widgetId, request.userId, request.type, request.productInstanceId)
        )
    }

    /** The stored widget with this id, whichever size it is; null when none is stored. */
    suspend fun getBy(widgetId: String): WidgetRequest? = when (val entity = widgetsDao.getWidgetById(widgetId)) {
        is SmallWidgetEntity -> SingleTypeWidgetRequest(entity.widgetId, entity.userId, entity.widgetDataType)
        is MediumWidgetEntity -> TypedWidgetRequest(entity.widgetId, entity.userId, entity.widgetDataType)
        is BraleTorEntity -> CombinedWidgetRequest(entity.widgetId, entity.userId)
        // When no row has the id, the result is null, not an exception.
        null -> null
    }
}

/**
 * Builds a new wrapper on each call. It holds nothing but the DAO, so separate instances behave
 * the same.
 */
fun AppDatabase.widgetDao(): WidgetRequestDao = WidgetRequestDao(widgetsDao)
