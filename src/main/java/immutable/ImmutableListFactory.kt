/*
 * Wraps persistentListOf so view states get an ImmutableList.
 */
package immutable

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Builds the immutable lists that view states hold.
 */
object ImmutableListFactory {
    fun <T> of(vararg elements: T): ImmutableList<T> = persistentListOf(*elements)

    /** The array's elements, for callers that pass an array instead of spreading it. */
    @JvmName("ofArray")
    fun <T> of(elements: Array<T>): ImmutableList<T> = persistentListOf(*elements)
}
