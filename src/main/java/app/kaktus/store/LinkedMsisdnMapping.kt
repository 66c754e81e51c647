/*
 * Loads linked MSISDN data for one account through the store's mapper, then emits it to the
 * store's provider on success or throws the result's error on failure.
 */
package app.kaktus.store

import app.kaktus.mobil.network.rest.dto.response.LinkedMsisdnResponseDto
import inmemorycache.CacheableResource

internal class LinkedMsisdnMapping(
    private val store: LinkedMsisdnStore,
    private val accountId: String,
) {
    suspend operator fun invoke() {
        // The provider is read before the request is made, so the emit below goes to this
        // instance.
        val currentProvider = store.linkedMsisdnProvider
        when (val res = store.mapper.getLinkedMsisdn(accountId)) {
            is ApiResult.ApiResultSuccess -> {
                // 300_000 ms keeps the entry in the cache for five minutes.
                currentProvider.emit(
                    CacheableResource<LinkedMsisdnResponseDto>(
                        timeMillisKeepInCache = 300_000,
                        value = res.value
                    )
                )
            }

            is ApiResult.ApiResultError -> throw res.error
        }
    }
}
