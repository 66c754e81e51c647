package app.kaktus.store

import app.kaktus.mobil.network.rest.dto.response.LinkedMsisdnResponseDto
import fallback.defaults.LinkedMsisdnSecondaryProvider
import inmemorycache.CacheFetcher
import garviria.SessionApi
import kotlinx.coroutines.flow.first
import inmemorycache.toCacheable
import network.result.converter.ApiResult

/**
 * Store for the linked MSISDN data. Always refreshes the cached resource
 * first and then returns the current value held by the provider.
 */
class LinkedMsisdnStore(
    private val linkedMsisdnApi: LinkedMsisdnSecondaryProvider,
    private val networkErrorMapper: SessionApi,
) : CacheFetcher() {

    /**
     * The id only reaches the sync action; what is returned is whatever value the provider holds
     * afterwards.
     */
    suspend fun getLinkedMsisdn(id: String): LinkedMsisdnResponseDto? {
        // Passing true as ignoreDoesNeedFetch makes this lookup refresh rather than rely on the
        // cache's own staleness check.
        fetchLinkedMsisdn(true,id)
        // Returns null when the provider's first emitted value is null.
        return linkedMsisdnApi.getUnwrapped().first()
    }

    suspend fun fetchLinkedMsisdn(ignoreDoesNeedFetch: Boolean, id: String){
        // The resource is a snapshot: the first value of dataFlow at call time.
        fetchIfNeeded(linkedMsisdnApi.getFlow.first(), ignoreDoesNeedFetch) {
            // Success replaces the provider's value; an error is rethrown and nothing is emitted.
            when (val res = networkErrorMapper.getSessionStatus(id)) {
                is ApiResult.Success -> linkedMsisdnApi.emit(res.data.toCacheable())
                is ApiResult.Failure -> throw res.error
            }
        }
    }
}
