/*
 * A function object, so it can be passed straight to filter over a list of usage items.
 */
package predicates

import app.kaktus.mobil.network.rest.dto.common.UsageItemDto

/**
 * The filter the dashboard runs before it groups usage items by category: only items of a known
 * category take part. The dashboard builds it with kind 1, the only kind there is.
 */
class UsageItemPredicate(private val kind: Int) : (UsageItemDto) -> Boolean {
    /**
     * An item with the UNKNOWN category is dropped; every other category passes.
     */
    override fun invoke(item: UsageItemDto): Boolean = item.category != UsageItemDto.Category.UNKNOWN
}
