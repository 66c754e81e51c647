/*
 * Fetches one page for the given key through the store's mapper and writes it into the store's
 * cache under that key; an error result is thrown and nothing is written.
 */
package app.kaktus.store

import apiresult.ApiResult
import fallback.defaults.CreditCacheProvider
import inmemorycache.CacheableResource

class CreditSyncLambda(private val store: WidgetCreditInfoStore, private val key2: String) {
    suspend operator fun invoke() {
        val state: CreditCacheProvider = store.cache
        val key = key2
        val result = store.mapper.fetchPage(key)
        val value = when (result) {
            is ApiResult.ApiResultSuccess -> result.data
            is ApiResult.ApiResultError -> throw result.error
        }
        state.updateSingleResource(key, CacheableResource(300_000L, value))
    }
}
