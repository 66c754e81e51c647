/*
 * Keeps a cached consent response in step with the account API: syncData writes fetched data into
 * the shared cache, and every reader takes its values from that cache. postConsents sends an
 * update, then forces a sync.
 */
package app.kaktus.store

import network.result.converter.ApiResult
import app.kaktus.mobil.network.rest.dto.request.UpdateConsentRequestDto
import app.kaktus.mobil.network.rest.dto.response.ConsentResponseDto
import inmemorycache.toCacheable
import fallback.defaults.ConsentProvider
import inmemorycache.CacheFetcher
import garviria.AccountApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ConsentsStore(private val api: AccountApi, val cache: ConsentProvider) : CacheFetcher() {

    suspend fun refreshConsents(forceRefresh: Boolean): ConsentResponseDto {
        syncData(forceRefresh)
        // Returns only the first cache value, read after the sync has finished.
        return cache.getUnwrapped().first()
    }

    suspend fun postConsents(dto: ConsentResponseDto) {
        val request = UpdateConsentRequestDto(dto.consentList)
        val result = api.updateConsent(request)
        // A failure throws here, so the forced sync below is skipped.
        when (result) {
            is ApiResult.Success -> Unit
            is ApiResult.Failure -> throw result.error
        }
        // coroutineScope waits for the launched sync, so the call returns only once the sync ends,
        // and any sync error reaches the caller.
        coroutineScope { launch { syncData(true) } }
    }

    fun consentsFlow(): Flow<ConsentResponseDto> = flow {
        coroutineScope {
            // The sync runs alongside collection; a thrown sync error cancels the scope and fails
            // the flow.
            launch { syncData(false) }
            emitAll(cache.getUnwrapped())
        }
    }

    suspend fun syncData(forceRefresh: Boolean) {
        val cached = cache.getFlow.first()
        fetchIfNeeded(
            cached,
            forceRefresh,
            fetchCall = {
                val map = AccountApi.selectMap(forceRefresh)
                val result = api.getProductList(map)
                val value = when (result) {
                    is ApiResult.Success -> result.data
                    is ApiResult.Failure -> throw result.error
                }
                cache.emit(value.toCacheable())
            },
        )
    }
}
