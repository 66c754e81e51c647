/*
 * Refreshes the cached credit response for a key by validating a session, then returns whatever
 * the cache holds for that key. fetchPage wraps fetchAndEmit, which passes the current entry and
 * true to the inherited fetchIfNeeded. The loader it supplies stores a five-minute resource on
 * success. When the refresh fails with a connection error, the already cached entry is returned
 * instead.
 */
package app.kaktus.store

import app.kaktus.mobil.network.rest.dto.response.CreditResponseDto
import app.kaktus.mobil.network.rest.result.NetworkError
import network.result.converter.ApiResult
import fallback.defaults.CreditCacheProvider
import inmemorycache.CacheFetcher
import inmemorycache.CacheableResource
import garviria.SessionApi

internal class SafeRequestHandler(
    val api: CreditCacheProvider,
    val mapper: SessionApi,
) : CacheFetcher() {

    suspend fun fetchPage(key: String): CacheableResource<CreditResponseDto> {
        // Any failure is caught here, and only a connection error is handled specially below.
        val error = runCatching {
            fetchAndEmit(key)
        }.exceptionOrNull()
        // Without a connection the cached value is used; the error only surfaces when nothing is cached
        if (error is NetworkError.ConnectionError) {
            return api.getDataForKey(key) ?: throw error
        }
        // For every other outcome, the result comes from the cache, and an empty entry ends in a
        // NullPointerException.
        return api.getDataForKey(key)!!
    }

    suspend fun fetchAndEmit(key: String) {
        let {
            val currentCache = api.getDataForKey(key)
            fetchIfNeeded(
                currentCache,
                true,
            ) {
                val state: CreditCacheProvider = api
                val result = mapper.validateSession(key)
                val value = when (result) {
                    is ApiResult.Success -> result.data
                    is ApiResult.Failure -> throw result.error
                }
                state.updateSingleResource(key, CacheableResource(300_000L, value))
            }
        }
    }
}
