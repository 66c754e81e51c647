/*
 * Swaps the arguments to invert compareTo, and reversed hands back NaturalOrderComparator.
 */
package ordering

object ReverseOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
