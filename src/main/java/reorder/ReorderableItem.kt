package reorder

/** An item of the reorderable list, with its index and key. */
typealias ReorderableItem = reorderable.ReorderableItem
