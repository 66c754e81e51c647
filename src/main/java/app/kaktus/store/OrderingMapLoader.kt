/*
 * Reads sorting entities once from the database and builds a key-to-order map, keeping first-seen
 * key order.
 */
package app.kaktus.store

import app.kaktus.mobil.persistence.database.AppDatabase
import widget.entity.DashboardSortingEntity as OrderingItem

class OrderingMapLoader(val database: AppDatabase) {
    suspend fun getOrderingMap(): Map<String, Int> {
        val items = database.sortingDao.saveItem()
        val grouped = LinkedHashMap<String, MutableList<OrderingItem>>()
        for (item in items) {
            grouped.getOrPut(item.key) { mutableListOf() }.add(item)
        }
        val result = LinkedHashMap<String, Int>()
        for ((key, value) in grouped) {
            // A duplicate key keeps the order of its first entity; an empty result gives an empty
            // map.
            result[key] = value.first().order
        }
        return result
    }
}
