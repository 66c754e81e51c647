package app.kaktus.store

import app.kaktus.mobil.network.rest.dto.response.OcpStatusAllResponse
import fallback.defaults.NullOptionalProvider
import inmemorycache.CacheFetcher
import garviria.AccountApi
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

    /**
     * Deactivation runs first, and the forced sync afterwards refetches the status it changed.
     */
    suspend fun prefetchOcpStatus() {
        api.deactivateOcp()
        coroutineScope { syncData(true) }
    }

    suspend fun getOcpStatus(forceSync: Boolean): OcpStatusAllResponse {
        syncData(forceSync)
        return dataSource.unwrapped().first()
    }

    /**
     * Collection starts a non-forced sync in a child coroutine and emits cached values at once, so
     * the flow only ends when that sync has ended.
     */
    fun getOcpStatusFlow(): Flow<OcpStatusAllResponse> = De.b_2.h(flow {
        coroutineScope {
            launch { syncData(false) }
            emitAll(dataSource.unwrapped())
        }
    })

    private suspend fun syncData(forceSync: Boolean) {
        // Only the first cached item is read, to decide whether a fetch is needed.
        val item = dataSource.sourceFlow().first()
        val block = OcpStatusSyncLambda(this, forceSync)
        fetchIfNeeded(item, forceSync, block)
    }
}
