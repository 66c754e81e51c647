/*
 * Changes a spending limit through the API and keeps a cached copy in limitFlow. Activate,
 * deactivate and reset each send an action and treat any status other than SUCCESS as an error.
 * After that, they force a refresh, which fetches through getBalance and emits into the cache.
 * Activate and deactivate then overwrite isActive in the cached copy. telmeTecFlow starts a
 * refresh that is not forced and relays cached values.
 */
package app.kaktus.store

import app.kaktus.mobil.network.rest.dto.request.TelmeTecRequestDto
import app.kaktus.mobil.network.rest.dto.response.TelmeTecResponseDto
import app.kaktus.mobil.network.rest.result.NetworkError
import network.result.converter.ApiResult
import inmemorycache.toCacheable
import inmemorycache.CacheFetcher
import garviria.AccountApi
import app.kaktus.mobil.network.rest.dto.response.SetTelmeTecStatus
import fallback.defaults.TelmeTecProvider
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class TelmeTecRepository(
    private val api: AccountApi,
    private val limitFlow: TelmeTecProvider,
) : CacheFetcher() {
    suspend fun activateTelmeTec(limit: Double): TelmeTecResponseDto {
        when (val result = api.setTelmeTec(TelmeTecRequestDto(TelmeTecRequestDto.Action.ACTIVATE, limit))) {
            is ApiResult.Success -> if (result.data.status.status != SetTelmeTecStatus.SUCCESS)
                // A successful call whose status is not SUCCESS still fails here, before any
                // refresh.
                throw NetworkError.UnknownError(null, null)

            is ApiResult.Failure -> throw result.error
        }
        // Sets isActive to true in the cache, whatever the refreshed value says; the returned
        // value keeps the fetched flag.
        return syncTelmeTec(true).also { limitFlow.emit(it.copy(isActive = true).toCacheable()) }
    }

    suspend fun deactivateTelmeTec(): TelmeTecResponseDto {
        when (val result =
            api.setTelmeTec(TelmeTecRequestDto(TelmeTecRequestDto.Action.DEACTIVATE, null))) {
            is ApiResult.Success -> if (result.data.status.status != SetTelmeTecStatus.SUCCESS)
                throw NetworkError.UnknownError(null, null)

            is ApiResult.Failure -> throw result.error
        }
        // Same as activation, but sets isActive to false.
        return syncTelmeTec(true).also { limitFlow.emit(it.copy(isActive = false).toCacheable()) }
    }

    /**
     * Unlike activate and deactivate, this returns and caches the refreshed value as fetched.
     */
    suspend fun resetTelmeTec(limit: Double): TelmeTecResponseDto =
        when (val result = api.setTelmeTec(TelmeTecRequestDto(TelmeTecRequestDto.Action.RESET, limit))) {
            is ApiResult.Success -> {
                if (result.data.status.status == SetTelmeTecStatus.SUCCESS)
                    syncTelmeTec(true)
                else throw NetworkError.UnknownError(null, null)
            }

            is ApiResult.Failure -> throw result.error
        }


    suspend fun syncTelmeTec(forceRefresh: Boolean): TelmeTecResponseDto {
        refreshTelmeTec(forceRefresh)
        // Returns the first value the cache yields after the refresh.
        return limitFlow.getUnwrapped().first()
    }

    fun telmeTecFlow(): Flow<TelmeTecResponseDto> = flow {
        coroutineScope {
            // The refresh runs alongside, so cached values are emitted straight away.
            launch { refreshTelmeTec(false) }
            emitAll(limitFlow.getUnwrapped())
        }
    }

    suspend fun refreshTelmeTec(forceRefresh: Boolean) {
        // The fetch block goes to fetchIfNeeded with the current cached entry and the force flag.
        fetchIfNeeded(limitFlow.getFlow.first(), forceRefresh) {
            // The force flag also selects the request map passed to getBalance.
            when (val result = api.getBalance(AccountApi.selectMap(forceRefresh))) {
                is ApiResult.Success -> limitFlow.emit(result.data.toCacheable())
                is ApiResult.Failure -> throw result.error
            }
        }
    }
}
