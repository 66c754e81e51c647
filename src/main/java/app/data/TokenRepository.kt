/*
 * Declares suspend operations, mostly keyed by an Int widget id, with two returning untyped
 * results.
 */
package app.data

interface TokenRepository {
    suspend fun clear()
    suspend fun loadPage(widgetId: Int): Any
    suspend fun reset()
    suspend fun loadItem(widgetId: Int)
    suspend fun loadDetail(widgetId: Int): Any
}
