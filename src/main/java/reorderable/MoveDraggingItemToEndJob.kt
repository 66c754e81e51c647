package reorderable

// Does nothing unless an item is currently being dragged.
internal class MoveDraggingItemToEndJob(
    private val draggingItem: DraggingItem<Any?>?,
    private val state: ReorderableState<Any?>,
    private val target: DraggingItem<Any?>
) {
    /**
     * Moves the current dragging item relative to target; a null draggingItem skips the call
     * entirely.
     */
    suspend operator fun invoke() {
        draggingItem?.run { state.moveItems(target, this) }
    }
}
