package reorderable

import androidx.compose.foundation.gestures.ScrollableState

/**
 * The reorderable list: the keys of the items that can be moved, and the list holding them.
 */
class ReorderableState(
    val keys: Set<Any>,
    val listHolder: ListHolder,
) {
    /** The scrollable list the items sit in. */
    class ListHolder(val listState: ScrollableState)
}
