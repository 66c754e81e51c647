/*
 * Fetches credit data via the inherited fetchIfNeeded, then reads the provider's first unwrapped
 * value; getCredit waits for the fetch to finish before reading.
 */
package app.kaktus.store

import app.kaktus.mobil.network.rest.dto.response.CreditResponseDto
import fallback.defaults.EmptyResponseProvider
import inmemorycache.CacheFetcher
import garviria.AccountApi
import kotlinx.coroutines.flow.first

class CreditInfoStore(
    private val creditApi: EmptyResponseProvider,
    private val networkErrorMapper: AccountApi,
) : CacheFetcher() {

    suspend fun getCredit(ignoreDoesNeedFetch: Boolean): CreditResponseDto {
        fetchCredit(ignoreDoesNeedFetch)
        // The !! throws NullPointerException if the first unwrapped value is null.
        return creditApi.unwrapped().first()!!
    }

    suspend fun fetchCredit(ignoreDoesNeedFetch: Boolean){
        // Passes the resource's current snapshot and a sync action bound to this store, forwarding
        // the flag to both.
        fetchIfNeeded(
            resource = creditApi.dataFlow().first(),
            ignoreDoesNeedFetch = ignoreDoesNeedFetch,
            syncAction = CreditInfoSyncAction(
                cacheFetcher = this,
                ignoreDoesNeedFetch = ignoreDoesNeedFetch
            )
        )
    }
}
