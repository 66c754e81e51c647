/*
 * A suspend function value that acts as the sync step. It requests customer info with parameters
 * from selectMap and saves the mapped result through the store's provider. An error result is
 * rethrown, so nothing is saved.
 */
package app.kaktus.store

import app.textutil.ResourceMapper
import garviria.AccountApi
import result.ApiResult

class MasterAccountsSyncDataAction(
    private val store: MasterAccountsStore,
    private val forceRefresh: Boolean,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val params = AccountApi.selectMap(forceRefresh)
        when (val result = store.api.getCustomerInfo(params)) {
            is ApiResult.ApiResultSuccess -> {
                store.collector.save(ResourceMapper.map(result.data))
            }
            is ApiResult.ApiResultError -> {
                throw result.throwable
            }
        }
    }
}
