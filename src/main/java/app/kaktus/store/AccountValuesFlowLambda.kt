/*
 * Exposes account values as a flow that starts a background sync and, meanwhile, relays every
 * value from the cache.
 */
package app.kaktus.store

import app.kaktus.mobil.network.rest.dto.response.AccountValuesResponseDto
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

private fun AccountValuesStore.AccountValuesFlowLambda(): Flow<AccountValuesResponseDto> =
    flow {
        coroutineScope {
            // The sync runs concurrently, so cached values are emitted without waiting for it.
            launch { syncData(false) }
            emitAll(accountValuesCache.getUnwrapped())
        }
    }
