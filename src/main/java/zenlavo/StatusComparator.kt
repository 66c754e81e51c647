/*
 * Orders product entries by the ordinal of their status, with entries that have a null status
 * sorted first.
 */
package zenlavo

public class StatusComparator : Comparator<ProductEntry> {
    override fun compare(o1: ProductEntry, o2: ProductEntry): Int =
        compareValues(o1.status?.ordinal, o2.status?.ordinal)
}
