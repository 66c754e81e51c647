package ordering

// Compares by each selector in turn; the first non-zero result wins.
class SelectorComparator<T>(private val selectors: Array<(T) -> Comparable<*>?>) : Comparator<T> {
    /**
     * Returns 0 only when every selector ties, or when there are no selectors at all.
     */
    override fun compare(a: T, b: T): Int {
        // The early return exits compare with the first non-zero result, so later selectors are
        // never called.
        return selectors.fold(0) { acc, selector ->
            if (acc != 0) return acc
            else compareValues(selector(a), selector(b))
        }
    }
}
