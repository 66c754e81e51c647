package persistent

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Shared empty values for view state defaults.
 */
object EmptyText {
    /** An empty list, for a list of any item type. */
    val EMPTY: ImmutableList<Nothing> = persistentListOf()
}
