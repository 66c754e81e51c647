/*
 * With order 0 it sorts UsageItemDto by sortKey descending, since o2 is compared before o1. Any
 * other order, including the default 1, sorts UsageWidgetUiDataItem by type ascending.
 */
package app.sms

import app.kaktus.mobil.network.rest.dto.common.UsageItemDto
import app.widget.data.UsageWidgetUiDataItem

class SortComparator(val order: Int) : Comparator<Any?> {

    /** Sorts widget usage items. */
    constructor() : this(1)

    override fun compare(o1: Any?, o2: Any?): Int {
        return when (order) {
            0 -> {
                compareValues((o2 as UsageItemDto).sortKey, (o1 as UsageItemDto).sortKey)
            }
            else -> compareValues((o1 as UsageWidgetUiDataItem).type, (o2 as UsageWidgetUiDataItem).type)
        }
    }
}
