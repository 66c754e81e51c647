package widget.entity

/**
 * Associates an item key with an integer order key used for dashboard sorting.
 */
data class DashboardSortingEntity(
    val itemKey: String,
    val orderKey: Int,
) {
    /** The names the ordering-map code reads. */
    val key: String get() = itemKey
    val order: Int get() = orderKey
}
