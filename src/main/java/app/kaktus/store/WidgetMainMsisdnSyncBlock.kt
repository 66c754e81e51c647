/*
 * Loads data for one msisdn through the store's API and emits it, wrapped as a cacheable resource,
 * into the store's cache.
 */
package app.kaktus.store

import apiresult.ApiResult.ApiResultError
import apiresult.ApiResult.ApiResultSuccess
import inmemorycache.CacheableResource

class WidgetMainMsisdnSyncBlock(
    val store: WidgetMainMsisdnStore,
    val msisdn: String
) {
    suspend operator fun invoke() {
        // Errors are rethrown before any emission happens.
        val loaded = when (val result = store.api.loadMsisdn(msisdn)) {
            is ApiResultSuccess -> result.data
            is ApiResultError -> throw result.error
        }
        val wrapped = CacheableResource(300000L, loaded)
        store.cache.emit(wrapped)
    }
}
