/*
 * Holds the item bodies a two-group lazy list is built from. The spacer headers do not depend on
 * the rows, so they live in a single object. The other classes draw one row or the footer when the
 * list calls them with its item scope, composer and changed flags. Row bodies look up their
 * group's list by index and show the TitleText as a string.
 */
package sectionsui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme2.Dimens
import sections.SectionsViewState
import text.TitleText
import text.asString
import androidx.compose.material3.Text

/** The parts of the two-group list that do not depend on its rows: a gap above each group. */
object SectionsScreenSingletons {
    /**
     * The gap above the primary group uses Dimens.space; the secondary header uses
     * Dimens.sectionSpace.
     */
    val primaryHeader: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(Dimens.space))
    }

    val secondaryHeader: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(Dimens.sectionSpace))
    }
}

/** One row of the primary group, as a lazy list item body run with the list's composer. */
class PrimaryItemContent(
    private val items: List<TitleText>,
    private val viewState: SectionsViewState,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * The index must lie within items; an index past the end throws.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        SectionRow(items[index], composer, changed)
}

/** One row of the secondary group. */
class SecondaryItemContent(
    private val items: List<TitleText>,
    private val viewState: SectionsViewState,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * Works like the primary row, but reads from the secondary group's list.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        SectionRow(items[index], composer, changed)
}

/** The end of the list: a gap under the last row. */
class FooterContent(
    private val viewState: SectionsViewState,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The footer gap is the same height as the secondary header's.
        val content: @Composable () -> Unit = {
            Spacer(Modifier.height(Dimens.sectionSpace))
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

/** A row's text, composed with the composer the list item was given. */
private fun SectionRow(item: TitleText, composer: Composer, changed: Int) {
    // A composable lambda called with the composer and changed flags as extra arguments composes
    // its Text in the caller's composition; the cast below makes that call possible.
    val content: @Composable () -> Unit = {
        Text(item.asString())
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}
