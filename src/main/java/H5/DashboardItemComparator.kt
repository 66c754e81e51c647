/*
 * Orders dashboard items by orderKey when kind is 0; any other kind orders map entries by their
 * String keys.
 */
package H5

import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardItem

class DashboardItemComparator(private val kind: Int) : Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int = when (kind) {
        0 -> compareValues((o1 as DashboardItem).orderKey, (o2 as DashboardItem).orderKey)
        else -> compareValues((o1 as Map.Entry<*, *>).key as String, (o2 as Map.Entry<*, *>).key as String)
    }
}
