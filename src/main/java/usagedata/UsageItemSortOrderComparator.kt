/*
 * Compares usage items by sortOrder, ascending, through compareValues; a non-UsageItemDto argument
 * throws ClassCastException.
 */
package usagedata

import app.kaktus.mobil.network.rest.dto.common.UsageItemDto

class UsageItemSortOrderComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as UsageItemDto).sortOrder, (b as UsageItemDto).sortOrder)
}
