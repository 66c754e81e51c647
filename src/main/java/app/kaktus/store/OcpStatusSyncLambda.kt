/*
 * Loads a status from the store's API, with the request map chosen by forceRefresh, and saves it
 * to the store's data source; an error result is thrown before saving.
 */
package app.kaktus.store

import apiresult.ApiResult
import app.textutil.toCacheable
import garviria.AccountApi

class OcpStatusSyncLambda(private val store: OcpStatusStore, private val forceRefresh: Boolean) {
    suspend operator fun invoke() {
        val statusSink = store.dataSource
        val map = AccountApi.selectMap(forceRefresh)
        val result = store.api.getBellaNo(map)
        val value = when (result) {
            is ApiResult.ApiResultSuccess -> result.data
            is ApiResult.ApiResultError -> throw result.error
        }
        statusSink.save(toCacheable(value))
    }
}
