/*
 * Caches the account API's getBellaNo response in a nullable provider and serves it either once or
 * as a flow. Each read path first runs the private syncData, which hands the current cached item,
 * the force flag and a fetch block to the inherited fetchIfNeeded. The fetch block emits a
 * successful response into the provider. prefetchOcpStatus needs deactivateOcp to succeed before
 * it forces a sync.
 */
package app.kaktus.store

import app.kaktus.mobil.network.rest.dto.response.OcpStatusAllResponse
import fallback.defaults.NullOptionalProvider
import inmemorycache.CacheFetcher
import garviria.AccountApi
import inmemorycache.toCacheable
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import network.result.converter.ApiResult
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class OcpStatusStore(
    private val dataSource: NullOptionalProvider<OcpStatusAllResponse>,
    private val api: AccountApi,
) : CacheFetcher() {

    suspend fun prefetchOcpStatus() {
        // A failed deactivation is rethrown and skips the sync.
        when (val result = api.deactivateOcp()) {
            is ApiResult.Success -> Unit
            is ApiResult.Failure -> throw result.error
        }
        coroutineScope { syncData(true) }
    }

    suspend fun getOcpStatus(forceSync: Boolean): OcpStatusAllResponse {
        syncData(forceSync)
        // The !! throws NullPointerException when nothing has been cached yet.
        return dataSource.getUnwrapped().first()!!
    }

    /**
     * filterNotNull hides the empty-cache state, and distinctUntilChanged drops an equal response
     * when a sync emits it again.
     */
    fun getOcpStatusFlow(): Flow<OcpStatusAllResponse> = flow {
        coroutineScope {
            // The sync runs alongside emission. Because coroutineScope waits for this child, a
            // sync error cancels the flow and reaches the collector.
            launch { syncData(false) }
            emitAll(dataSource.getUnwrapped())
        }
    }.filterNotNull().distinctUntilChanged()

    private suspend fun syncData(forceSync: Boolean) {
        val item = dataSource.getFlow.first()
        // An error result is thrown, so nothing is saved and earlier cached data stays.
        fetchIfNeeded(item, forceSync) {
            val statusSink = dataSource
            val map = AccountApi.selectMap(forceSync)
            val result = api.getBellaNo(map)
            val value = when (result) {
                is ApiResult.Success -> result.data
                is ApiResult.Failure -> throw result.error
            }
            statusSink.emit(value.toCacheable())
        }
    }
}
