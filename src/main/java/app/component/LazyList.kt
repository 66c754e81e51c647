package app.component

/**
 * A fixed size list that computes values lazily by [get].
 *
 * The list does not store the computed values.
 */
class LazyList<T>(
    val itemCount: Int,
    val getter: (Int) -> Any?
) : AbstractList<T>() {

    /**
     * itemCount is the fixed size. Each get calls getter again, and a wrong element type fails at
     * the caller, not here.
     */
    override val size: Int get() = itemCount

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): T = getter(index) as T

}
