package usagedata

import app.kaktus.mobil.network.rest.dto.common.UsageItemDto

// Orders lists of usage items by their largest amount, highest first; an empty list throws NoSuchElementException.
class ListMaxAmountComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        @Suppress("UNCHECKED_CAST")
        val maxB: Double = (b as List<UsageItemDto>).maxOf { it.amount ?: 0.0 }
        @Suppress("UNCHECKED_CAST")
        val maxA: Double = (a as List<UsageItemDto>).maxOf { it.amount ?: 0.0 }
        // Arguments swapped for descending order; a null amount counts as 0.0, so [null, 2.0]
        // ranks as 2.0.
        return compareValues(maxB, maxA)
    }
}
