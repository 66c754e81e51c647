package app.kaktus.store

import garviria.SessionApi
import inmemorycache.CacheFetcher
import kotlinx.coroutines.flow.first
import fallback.defaults.MsisdnProvider
import inmemorycache.toCacheable
import network.result.converter.ApiResult

/**
 * Repository koji po potrebi osvježava podatke za msisdn i vraća trenutnu vrijednost iz cache-a nakon refresha.
 */
class MsisdnRepository(
    private val api: SessionApi,
    private val cache: MsisdnProvider
) : CacheFetcher() {

    /**
     * Napuni cache za zadani msisdn i vraća trenutnu vrijednost iz cache-a.
     */
    suspend fun fetchMsisdn(msisdn: String?) = loadMsisdn(msisdn)
        .let { cache.getUnwrapped().first() }

    /**
     * Reads the current cached entry once and refreshes it through the API only if needed; false
     * is passed as the force flag.
     */
    suspend fun loadMsisdn(msisdn: String?) = cache.getFlow
        .first()
        .let { cached ->
            fetchIfNeeded(cached, false) {
                // Errors are thrown before anything is emitted, so the cache keeps its previous value.
                when (val result = api.getMainMsisdn(checkNotNull(msisdn))) {
                    is ApiResult.Success -> cache.emit(result.data.toCacheable())
                    is ApiResult.Failure -> throw result.error
                }
            }
        }
}
