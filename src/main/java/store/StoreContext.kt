/*
 * Collects every created store so clearAll can clear them together; it copies the list under the
 * lock, then calls each suspending clear outside it.
 */
package store

/**
 * The stores created in this process, so their session data can be cleared together.
 */
class StoreContext {
    private val stores = mutableListOf<BaseStore>()

    @Synchronized
    fun register(store: BaseStore) {
        stores += store
    }

    suspend fun clearAll() {
        synchronized(this) { stores.toList() }.forEach { it.clear() }
    }
}
