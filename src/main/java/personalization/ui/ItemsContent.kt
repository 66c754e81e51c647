/*
 * Draws one row of the reorderable personalisation list for a given index. Each row gets a
 * separator above it, then a draggable item whose body comes from ReorderableItemContent. Only the
 * last row adds a closing separator, so every item sits between two lines.
 */
package personalization.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.data.model.ui.dashboard.PersonalisationItem
import app.textfield.Separator
import dashboard.personalisation.DashboardPersonalisationViewState
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState
import app.theme2.Dimens

class ItemsContent(
    private val items: List<PersonalisationItem>,
    private val listState: ReorderableLazyListState,
    private val viewState: DashboardPersonalisationViewState
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        Separator(
            modifier = Modifier.fillMaxWidth().padding(
                horizontal = Dimens.contentPadding
            )
        )
        // The key tells the reorder state which item this is, so it is built from the item's
        // toString() text and must differ between items.
        ReorderableItem(
            state = listState,
            key = item.toString()
        ) { isDragging ->
            with(ReorderableItemContent(item = item)) {
                invoke(isDragging)
            }
        }
        // The end is measured against viewState.items, not items; with three state items, index 2
        // draws the extra separator, giving four in all.
        if (index == viewState.items.size - 1) {
            Separator(
                modifier = Modifier.fillMaxWidth().padding(
                    horizontal = Dimens.contentPadding
                )
            )
        }
    }
}
