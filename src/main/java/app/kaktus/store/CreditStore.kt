/*
 * Caches the credit info in an EmptyResponseProvider and refreshes it through the CacheFetcher
 * base class. getCredit waits for a sync and then reads one value. observeCredit keeps reading the
 * provider while a non-forced sync runs beside it. Both paths go through syncData, which writes a
 * successful response into the provider and throws the error of a failed one.
 */
package app.kaktus.store

import app.kaktus.mobil.network.rest.dto.response.CreditResponseDto
import fallback.defaults.EmptyResponseProvider
import inmemorycache.CacheFetcher
import inmemorycache.toCacheable
import garviria.AccountApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import network.result.converter.ApiResult

/**
 * Credit of the selected line (GET credit/info), cached in memory.
 */
class CreditStore(
    private val api: AccountApi,
    val creditProvider: EmptyResponseProvider<CreditResponseDto>,
) : CacheFetcher() {

    suspend fun getCredit(forceRefresh: Boolean): CreditResponseDto {
        // Runs first, so a fetched value is already in the provider when it is read below. A fetch
        // error propagates from here.
        syncData(forceRefresh)
        // The !! throws NullPointerException when the provider's first emitted value is null.
        return creditProvider.getUnwrapped().first()!!
    }

    /**
     * The sync runs alongside collection, so cached values reach the collector before the network
     * call returns.
     */
    fun observeCredit(): Flow<CreditResponseDto> = flow {
        coroutineScope {
            launch { syncData(false) }
            // This flow is followed by filterNotNull, so null values are dropped instead of
            // throwing, as they would in getCredit.
            emitAll(creditProvider.getUnwrapped())
        }
    }.filterNotNull()

    /**
     * forceRefresh is used twice: fetchIfNeeded uses it to decide whether to fetch, and
     * AccountApi.selectMap uses it to choose the request's header map.
     */
    suspend fun syncData(forceRefresh: Boolean) =
        fetchIfNeeded(creditProvider.getFlow.first(), forceRefresh) {
            // An error is rethrown, so the provider keeps its previous value.
            when (val result = api.getCreditInfo(AccountApi.selectMap(forceRefresh))) {
                is ApiResult.Success -> creditProvider.emit(result.data.toCacheable())
                is ApiResult.Failure -> throw result.error
            }
        }
}
