package personalization.ui

import androidx.compose.foundation.lazy.LazyListItemInfo
import dashboard.personalisation.DashboardPersonalisationView
import kotlinx.coroutines.CoroutineScope

/**
 * Turns lazy-list drag callbacks into a moveItem call on the actions.
 */
class MoveItemCoroutine(
    private val actions: DashboardPersonalisationView
) {
    suspend operator fun CoroutineScope.invoke(fromItem: LazyListItemInfo, toItem: LazyListItemInfo) {
        // lazy list positions are shifted by one against the item list
        val from = fromItem.index - 1
        // With one leading lazy item, lazy index 3 becomes item index 2.
        val to = toItem.index - 1
        actions.moveItem(from, to)
    }
}
