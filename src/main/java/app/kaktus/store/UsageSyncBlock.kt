/*
 * Fetches subscription details through the store's API, with a request map chosen by the force
 * flag, and saves them in the store's usage cache. An error result is thrown instead.
 */
package app.kaktus.store

import apiresult.ApiResult
import cachemapping.toCacheable
import garviria.AccountApi

class UsageSyncBlock(
    private val store: UsageStore,
    private val forceSync: Boolean,
) {
    suspend operator fun invoke() {
        val usageItem = store.usageCache
        val map = AccountApi.selectMap(forceSync)

        when (val result = store.api.getSubscriptionDetails(map)) {
            is ApiResult.Success -> {
                usageItem.storeUsage(result.data.toCacheable())
            }

            is ApiResult.Error -> throw result.exception
        }
    }
}
