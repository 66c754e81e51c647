package app.kaktus.store

import garviria.SessionApi
import inmemorycache.CacheFetcher
import kotlinx.coroutines.flow.first
import fallback.defaults.MsisdnProvider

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
        .let { cache.unwrapped().first() }

    /**
     * Reads the current cached entry once and refreshes it through the API only if needed; false
     * is passed as the force flag.
     */
    suspend fun loadMsisdn(msisdn: String?) = cache.observe()
        .first()
        .fetchIfNeeded(false) {
            api.observeMsisdn(msisdn)
        }
}
