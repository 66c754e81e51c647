package dashboard

import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardItem
import app.kaktus.mobil.persistence.database.AppDatabase
import dashboard.storage.DashboardSortingDao
import db.UIPersonalisation
import widget.entity.DashboardSortingEntity

/*
 * Saving the dashboard order, under the names the personalisation save reads.
 */

/** The key the item is ordered by. */
internal fun DashboardItem.id(): String = itemKey

/** The table of the dashboard order. */
internal fun AppDatabase.getOrderingMap(): DashboardSortingDao = sortingDao

/** Writes each item's position; an item saved before gets its new position. */
internal suspend fun DashboardSortingDao.saveAll(items: List<UIPersonalisation>) =
    insertItems(ArrayList(items.map { DashboardSortingEntity(itemKey = it.id, orderKey = it.order) }))
