/*
 * Refreshes the usage entry for a key from the session API and writes it into the cache provider.
 * fetchSafe wraps fetchAndStore and then reads the provider's entry, falling back to stored data
 * when the connection fails.
 */
package app.kaktus.store

import app.kaktus.mobil.network.rest.dto.response.UsageItemResponseDto
import app.kaktus.mobil.network.rest.result.NetworkError
import network.result.converter.ApiResult
import fallback.defaults.UsageItemCacheProvider
import inmemorycache.CacheFetcher
import inmemorycache.CacheableResource
import garviria.SessionApi

class PushNotificationRetrier(
    private val api: UsageItemCacheProvider,
    private val errorHandler: SessionApi
) : CacheFetcher() {

    // On a connection error the stored data is returned, or the error is rethrown if there is none.
    suspend fun fetchSafe(key: String): CacheableResource<UsageItemResponseDto> {
        // A ConnectionError returns the stored entry if there is one, and otherwise rethrows. Any
        // other failure is dropped here, and the method goes on to read the provider.
        runCatching { fetchAndStore(key) }
            .onFailure {
                when (it) {
                    is NetworkError.ConnectionError -> return api.getDataForKey(key) ?: throw it
                }
            }
        return api.getDataForKey(key)!!
    }

    suspend fun fetchAndStore(key: String) {
        val data = this.api.getDataForKey(key)
        // The current entry and forceRefresh = true go to fetchIfNeeded together with the block
        // that loads and stores a fresh entry.
        fetchIfNeeded(
            data,
            forceRefresh = true,
        ) {
            val destination = api
            val msisdn = key
            val response = errorHandler.getUsage(msisdn)
            // A Failure is thrown so that it leaves the block as an exception, which fetchSafe
            // then sorts by type.
            val usage = when (response) {
                is ApiResult.Success -> response.data
                is ApiResult.Failure -> throw response.error
            }
            destination.updateSingleResource(msisdn, CacheableResource(300_000L, usage))
        }
    }
}
