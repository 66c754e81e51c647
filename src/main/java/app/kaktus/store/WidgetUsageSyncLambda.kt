/*
 * Fetches usage for one msisdn from the remote API and stores it in the widget storage under that
 * msisdn. It throws the API's exception on failure.
 */
package app.kaktus.store

import inmemorycache.CacheableResource
import result.ApiResult

private class WidgetUsageSyncLambda(
    private val store: WidgetUsageStore,
    private val value: String,
) {
    suspend operator fun invoke() {
        val destination = store.storage
        val msisdn = value
        val response = store.remoteApi.fetchUsage(msisdn)
        val data = when (response) {
            is ApiResult.ApiResultSuccess -> response.data
            is ApiResult.ApiResultError -> throw response.exception
        }
        destination.updateSingleResource(msisdn, CacheableResource(300_000L, data))
    }
}
