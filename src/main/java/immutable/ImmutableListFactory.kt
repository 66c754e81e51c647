package immutable

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Builds the immutable lists that view states hold.
 */
object ImmutableListFactory {
    fun <T> of(vararg elements: T): ImmutableList<T> = persistentListOf(*elements)
}
