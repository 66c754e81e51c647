/*
 * Caches the customer info returned by getCustomerInfo in a MasterMsisdnProvider and refreshes it
 * through the CacheFetcher base class. syncAccounts waits for a sync and then reads once.
 * masterAccountsFlow keeps emitting the cache while a non-forced sync runs beside it.
 * updateMasterMsisdn deletes a line on the server, then waits for a forced sync. A failed API
 * result is always thrown as its error.
 */
package app.kaktus.store

import app.kaktus.mobil.network.rest.dto.response.MasterMsisdnResponseDto
import fallback.defaults.MasterMsisdnProvider
import inmemorycache.CacheFetcher
import inmemorycache.toCacheable
import garviria.AccountApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import network.result.converter.ApiResult

class MasterMsisdnStore(
    val collector: MasterMsisdnProvider,
    val api: AccountApi,
) : CacheFetcher() {

    /**
     * Syncs first, then returns the first list the collector emits.
     */
    suspend fun syncAccounts(
        forceRefresh: Boolean
    ): MasterMsisdnResponseDto {
        // A fetch error propagates from here, so a failure returns no value instead of a stale
        // one.
        syncData(forceRefresh)
        return collector.getUnwrapped().first()
    }

    /**
     * If the background sync fails, the exception cancels the scope, which ends this flow with
     * that error.
     */
    fun masterAccountsFlow(): Flow<MasterMsisdnResponseDto> = flow {
        // coroutineScope ties the background sync to this collection, so stopping collection
        // cancels the sync too.
        coroutineScope {
            // The sync is launched before emitting so that cached values reach the collector at
            // once while fresh data is still loading.
            launch { syncData(false) }
            // emitAll suspends for as long as the cache flow runs, so later sync results also
            // reach the collector.
            emitAll(collector.getUnwrapped())
        }
    }

    suspend fun syncData(forceRefresh: Boolean) {
        // The cached response is passed in so fetchIfNeeded can skip the network call unless
        // forceRefresh is set.
        val cachedData = collector.getFlow.first()
        fetchIfNeeded(
            data = cachedData,
            forceRefresh = forceRefresh,
        ) {
            // The same flag picks the request's header map, as in the other stores that use
            // AccountApi.selectMap.
            val params = AccountApi.selectMap(forceRefresh)
            when (val result = api.getCustomerInfo(params)) {
                is ApiResult.Success -> collector.emit(result.data.toCacheable())
                // Failures are rethrown rather than swallowed, so the caller of fetchIfNeeded sees
                // the error.
                is ApiResult.Failure -> throw result.error
            }
        }
    }

    /**
     * A failed delete result is rethrown; the follow-up launcher runs only when the delete
     * succeeds.
     */
    suspend fun updateMasterMsisdn(msisdn: String) {
        // Sends the delete for the given msisdn. Its result alone decides whether the sync below
        // runs.
        val result = api.deleteMasterMsisdn(msisdn)
        if (result is ApiResult.Failure) throw result.error
        // coroutineScope waits for the launched forced sync, so this returns only after the
        // refreshed list is cached.
        coroutineScope { launch { syncData(true) } }
    }
}
