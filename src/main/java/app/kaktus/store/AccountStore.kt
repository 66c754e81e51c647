/*
 * Keeps the account values in an in-memory provider and loads them from the account API through
 * fetchIfNeeded from the CacheFetcher base class. Every read starts with loadAccountValues, which
 * takes one snapshot of the cached resource and, when a fetch runs, puts the successful response
 * into the provider. refreshAccount waits for that load and then reads once, while accountFlow
 * runs it beside a continuous read. The four update calls each send one request and, on success,
 * wait for a forced reload, so the cache is refetched before they return. Any ApiResult failure is
 * thrown as its error.
 */
package app.kaktus.store

import app.kaktus.mobil.network.rest.dto.request.UpdateBillingEmailRequestDto
import app.kaktus.mobil.network.rest.dto.request.UpdateContactEmailRequestDto
import app.kaktus.mobil.network.rest.dto.request.UpdateContactPhoneRequestDto
import app.kaktus.mobil.network.rest.dto.request.UsernameRequestDto
import app.kaktus.mobil.network.rest.dto.response.AccountValuesResponseDto
import fallback.defaults.AccountValuesProvider
import inmemorycache.CacheFetcher
import garviria.AccountApi
import inmemorycache.toCacheable
import network.result.converter.ApiResult
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Exposes the cached account values as a Flow and offers the update operations
 * that the ViewModel calls.
 */
class AccountStore(
    private val api: AccountApi,
    private val accountValuesCache: AccountValuesProvider
) : CacheFetcher() {

    /**
     * Loads the account values, forcing a refresh when requested, and returns the
     * current unwrapped value.
     */
    suspend fun refreshAccount(forceRefresh: Boolean): AccountValuesResponseDto {
        // Must complete before the read below, because the load writes into the same provider that
        // getUnwrapped reads. A fetch error is thrown from here, so no value is returned.
        loadAccountValues(forceRefresh)
        // Reads only the first emission after loading; if fetchIfNeeded decides no fetch is
        // needed, this is the value already cached.
        return accountValuesCache.getUnwrapped().first()
    }

    /**
     * Flow of the unwrapped account values; starts a load when collected.
     */
    fun accountFlow(): Flow<AccountValuesResponseDto> = flow {
        // The launched load runs beside emitAll inside coroutineScope, so collection starts before
        // the load finishes and the flow stays open until the collector cancels it.
        coroutineScope {
            // If this background load throws, coroutineScope cancels its sibling emitAll and the
            // flow ends with that error.
            launch { loadAccountValues(false) }
            emitAll(accountValuesCache.getUnwrapped())
        }
    }

    /**
     * Reads the current account values resource and lets the base class fetch
     * the data when needed or when a refresh is forced.
     */
    suspend fun loadAccountValues(forceRefresh: Boolean) {
        // Takes a single snapshot of the resource so fetchIfNeeded can judge staleness; later
        // cache emissions are not observed here.
        val accountValuesResource = accountValuesCache.getFlow.first()
        // A forced refresh sends the no-cache headers, so the server does not answer from its
        // cache, while a background load does not.
        fetchIfNeeded(accountValuesResource, forceRefresh) {
            // An error is rethrown, so the cache keeps its previous value.
            when (val result = api.getAccountValues(AccountApi.selectMap(forceRefresh))) {
                is ApiResult.Success -> accountValuesCache.emit(result.data.toCacheable())
                is ApiResult.Failure -> throw result.error
            }
        }
    }

    /**
     * Each update below follows the same pattern with a different api call.
     */
    suspend fun updateBillingEmail(dto: UpdateBillingEmailRequestDto) {
        val result = api.updateBillingEmail(dto)
        // On success, coroutineScope waits for the launched reload, so the update returns only
        // after the forced reload; on error the api exception is rethrown to the caller.
        when (result) {
            is ApiResult.Success -> coroutineScope { launch { refreshAccount(true) } }
            is ApiResult.Failure -> throw result.error
        }
    }

    /**
     * Same steps as updateBillingEmail: a failure rethrows the API error, and a success waits for
     * a forced reload.
     */
    suspend fun updateContactEmail(dto: UpdateContactEmailRequestDto) {
        val result = api.updateContactEmail(dto)
        when (result) {
            is ApiResult.Success -> coroutineScope { launch { refreshAccount(true) } }
            is ApiResult.Failure -> throw result.error
        }
    }

    /**
     * Same steps as updateBillingEmail, with the phone update call.
     */
    suspend fun updateContactPhone(dto: UpdateContactPhoneRequestDto) {
        val result = api.updateContactPhone(dto)
        when (result) {
            is ApiResult.Success -> coroutineScope { launch { refreshAccount(true) } }
            is ApiResult.Failure -> throw result.error
        }
    }

    suspend fun updateUsername(dto: UsernameRequestDto) {
        // The username update goes through the requestUsername endpoint. Success and failure are
        // handled exactly as in the other updates.
        val result = api.requestUsername(dto)
        when (result) {
            is ApiResult.Success -> coroutineScope { launch { refreshAccount(true) } }
            is ApiResult.Failure -> throw result.error
        }
    }
}
