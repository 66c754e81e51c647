package app.kaktus.store

import app.kaktus.mobil.network.rest.dto.response.UsageItemResponseDto
import fallback.defaults.UsageItemProvider
import inmemorycache.CacheFetcher
import inmemorycache.toCacheable
import garviria.AccountApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import network.result.converter.ApiResult

/**
 * Exposes the cached usage data as a Flow and offers the load operations that the
 * ViewModel calls.
 */
class UsageStore(
    private val api: AccountApi,
    private val usageCache: UsageItemProvider
) : CacheFetcher() {
    /**
     * Loads the usage data, forcing a refresh when requested, and returns the
     * current unwrapped value.
     */
    suspend fun refreshUsage(forceRefresh: Boolean): UsageItemResponseDto {
        loadUsage(forceRefresh)
        // The !! throws NullPointerException if the cache still holds null after loading, unlike
        // usageFlow, which filters nulls out.
        return usageCache.getUnwrapped().first()!!
    }

    /**
     * Flow of the non-null unwrapped usage values; starts a load when collected.
     */
    fun usageFlow(): Flow<UsageItemResponseDto> = flow {
        // Loading is launched beside emitAll, so cached values reach the collector while the fetch
        // runs; filterNotNull and distinctUntilChanged then drop nulls and repeated equal values.
        coroutineScope {
            launch { loadUsage(false) }
            emitAll(usageCache.getUnwrapped())
        }
    }.filterNotNull().distinctUntilChanged()

    /**
     * Reads the current usage resource and fetches subscription details when it is stale or a
     * refresh is forced; a forced sync asks the server not to answer from its cache. An error
     * result is rethrown, leaving the cache unchanged.
     */
    suspend fun loadUsage(forceSync: Boolean) {
        fetchIfNeeded(usageCache.getFlow.first(), forceSync) {
            when (val result = api.getSubscriptionDetails(AccountApi.selectMap(forceSync))) {
                is ApiResult.Success -> usageCache.emit(result.data.toCacheable())
                is ApiResult.Failure -> throw result.error
            }
        }
    }
}
