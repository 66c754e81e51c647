/*
 * Requests credit info for the account map chosen by the flag, emits a success to the store's
 * credit provider as a cacheable resource, and rethrows an error result.
 */
package app.kaktus.store

import app.textutil.ResourceMapper
import garviria.AccountApi

internal class CreditMapping(
    private val store: CreditStore,
    private val flag: Boolean,
) {
    suspend fun invoke() {
        val provider = store.creditProvider
        val map = AccountApi.selectMap(flag)
        return when (val res = store.mapper.getCreditInfo(map)) {
            is ApiResult.ApiResultSuccess -> {
                provider.emit(
                    ResourceMapper.toCacheable(res.value)
                )
            }

            is ApiResult.ApiResultError -> throw res.error
        }
    }
}
