package content

/**
 * Loaded content of a list screen: its [status] code and the [items] shown.
 */
data class ContentState<T>(
    val status: Int,
    val items: List<T>,
)
