/*
 * Pagination state: page size, next page, end flag, loaded items, error, loading flag.
 */
package pagedlist

data class PagedListState<Item : Any>(
    val pageSize: Int = 60,
    val nextPage: Int,
    val hasReachedEnd: Boolean = false,
    val data: List<Item>,
    val error: Throwable? = null,
    val isLoading: Boolean = false,
)
