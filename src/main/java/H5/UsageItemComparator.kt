/*
 * Orders usage items ascending by sortKey; compareValues puts any null key first.
 */
package H5

import app.kaktus.mobil.feature.data.model.ui.dashboard.UsageItem

class UsageItemComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as UsageItem).sortKey, (o2 as UsageItem).sortKey)
    }
}
