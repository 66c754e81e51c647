package app.kaktus.store

import app.kaktus.mobil.network.rest.result.NetworkError
import fallback.defaults.UsageItemCacheProvider
import inmemorycache.CacheFetcher
import inmemorycache.CacheableResource
import garviria.SessionApi

internal class PushNotificationRetrier(
    private val api: UsageItemCacheProvider,
    private val errorHandler: SessionApi
) : CacheFetcher {

    // On a connection error the stored data is returned, or the error is rethrown if there is none.
    suspend fun fetchSafe(key: String): CacheableResource {
        runCatching { fetchAndStore(key) }
            .onFailure {
                // Only a connection error falls back to stored data here; any other failure
                // continues to the read below.
                when (it) {
                    is NetworkError.ConnectionError -> return api.getDataForKey(key) ?: throw it
                }
            }
        // Throws a NullPointerException when nothing is stored for this key.
        return api.getDataForKey(key)!!
    }

    suspend fun fetchAndStore(key: String) {
        val data = this.api.getDataForKey(key)
        // forceRefresh is true, so the fetch runs even when stored data already exists.
        fetchIfNeeded(
            cacheableResource = data,
            forceRefresh = true,
            fetchBlock = WidgetUsageSyncLambda(this, key)
        )
    }
}
