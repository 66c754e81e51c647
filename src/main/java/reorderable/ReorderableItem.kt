package reorderable

/** An item of the reorderable list as the lazy list lays it out: its index and key. */
typealias ReorderableItem = androidx.compose.foundation.lazy.LazyListItemInfo
