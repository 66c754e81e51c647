package app.kaktus.store

import network.result.converter.ApiResult.Failure
import network.result.converter.ApiResult.Success
import inmemorycache.CacheableResource

class WidgetMainMsisdnSyncBlock(
    val store: WidgetMainMsisdnStore,
    val msisdn: String
) {
    suspend operator fun invoke() {
        // Errors are thrown before anything is emitted, so the cache keeps its previous value.
        val loaded = when (val result = store.api.loadMsisdn(msisdn)) {
            is Success -> result.data
            is Failure -> throw result.error
        }
        // 300000 ms means the loaded data is held for 5 minutes.
        val wrapped = CacheableResource(300000L, loaded)
        store.cache.emit(wrapped)
    }
}
