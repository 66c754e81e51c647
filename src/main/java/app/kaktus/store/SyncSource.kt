package app.kaktus.store

import kotlinx.coroutines.flow.Flow

/**
 * Data synced from the server into a cache, and the flow of the cached values.
 */
interface SyncSource<T> {

    fun getSource(): Flow<T>

    /**
     * A failed request is thrown and leaves the cache unchanged.
     */
    suspend fun sync()
}
