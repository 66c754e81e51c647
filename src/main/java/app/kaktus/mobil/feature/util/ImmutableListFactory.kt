package app.kaktus.mobil.feature.util

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** Immutable lists of given items, e.g. the highlighted parts of a text. */
object ImmutableListFactory {
    fun <T> of(vararg items: T): ImmutableList<T> = persistentListOf(*items)
}
