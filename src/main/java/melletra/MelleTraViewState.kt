/*
 * Immutable pager state: the current index, the pages taken from every Child entry by default, and
 * whether skip shows. The defaults start at page 0 with skip visible.
 */
package melletra

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import pages.Child

data class MelleTraViewState(
    val currentPage: Int = 0,
    val pages: ImmutableList<Child> = Child.entries.toImmutableList(),
    val showSkipButton: Boolean = true,
) {
    override fun toString(): String {
        return "BottomSheetMelleTraViewState(currentPage=$currentPage, pages=$pages, showSkipButton=$showSkipButton)"
    }
}
