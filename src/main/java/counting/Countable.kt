/*
 * Supplies a default count that walks the whole source sequence on every read.
 */
package counting

interface Countable<T> {
    val count: Int
        get() = source.count()

    val source: Sequence<T>
}
