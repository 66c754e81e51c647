/*
 * Fetches the security question list from the store's API, with a request map chosen by
 * forceOnline, and saves the mapped result to the store's local source.
 */
package app.kaktus.store

import garviria.AccountApi
import app.textutil.ResourceMapper
import network.ApiResult

class SecuritySyncDataTask(val store: SecurityQuestionsStore, val forceOnline: Boolean) {

    suspend operator fun invoke() {
        val cache = store.localSource
        when (val result = store.api.getListOfSecurityQuestions(AccountApi.selectMap(forceOnline))) {
            is ApiResult.ApiResultSuccess -> {
                val resource = ResourceMapper.toResource(result.data)
                cache.save(resource)
            }
            is ApiResult.ApiResultError -> throw result.exception
        }
    }
}
