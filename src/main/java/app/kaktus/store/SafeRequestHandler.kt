package app.kaktus.store

import app.kaktus.mobil.network.rest.result.NetworkError
import fallback.defaults.CreditCacheProvider
import inmemorycache.CacheFetcher
import inmemorycache.CacheableResource
import garviria.SessionApi

internal class SafeRequestHandler(
    val api: CreditCacheProvider,
    val mapper: SessionApi,
) : CacheFetcher() {

    /**
     * Any failure from the refresh is caught here; only a connection error is treated differently,
     * and every other path reads the cache afterwards.
     */
    suspend operator fun invoke(key: String): CacheableResource<*> {
        val error = runCatching {
            fetchAndEmit(key)
        }.exceptionOrNull()
        // Without a connection the cached value is used; the error only surfaces when nothing is cached
        if (error is NetworkError.ConnectionError) {
            return api.getDataForKey(key) ?: throw error
        }
        // After a non-connection error or a successful fetch, this throws if the cache holds
        // nothing for the key.
        return api.getDataForKey(key)!!
    }

    suspend fun fetchAndEmit(key: String) {
        let {
            val currentCache = api.getDataForKey(key)
            // Forced, so the current cached value never prevents the request.
            fetchIfNeeded(
                cachedResource = currentCache,
                force = true,
                action = CreditSyncLambda(this, key, null)
            )
        }
    }
}
