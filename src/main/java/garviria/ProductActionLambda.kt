/*
 * Builds the contents of a lazy list from an ObbeTraViewState. The values of the items map drive
 * one counted block of rows. After that, up to two single entries follow, depending on the state.
 * The callbacks object is handed to both the row renderer and the title content.
 */
package garviria

import obbetra.ObbeTraCallbacks
import obbetra.ObbeTraViewState
import app.filter.ui.ComposableSingletons
import app.filter.ui.ItemContent
import app.filter.ui.ItemRenderer
import app.filter.ui.ListIndexLookup

// Fills the charge log LazyColumn: one row per entry, an optional spacer item and an optional title item.
class ProductActionLambda(
    private val viewState: ObbeTraViewState,
    private val callbacks: ObbeTraCallbacks,
) : (G.H_2) -> Unit {
    override fun invoke(scope: G.H_2) {
        val items = viewState.items.values
        // The count, the ListIndexLookup and the ItemRenderer all take the same values collection,
        // so they agree on its size and order.
        scope.b(
            items.size,
            null,
            ListIndexLookup(items),
            i0.b_2(
                ItemRenderer(items, callbacks, viewState),
                -1091073711,
                true
            )
        )
        if (viewState.showSpacer) {
            scope.c(ComposableSingletons.listItemContent)
        }
        val title = viewState.title
        // The title entry comes last and only for a non-null title. The smart-cast local is what
        // reaches ItemContent.
        if (title != null) {
            scope.c(
                i0.b_2(
                    ItemContent(title, callbacks),
                    -1747563583,
                    true
                )
            )
        }
    }
}
