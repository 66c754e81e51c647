/*
 * Requests promotions from the store's device API, using request data built from the forceSync
 * flag. On success it maps the result and saves it in the store's push token source, and on an API
 * error it throws to the caller.
 */
package app.kaktus.store

import apiresult.ApiResult
import app.textutil.ResourceMapper
import garviria.AccountApi

internal class SyncNotificationListLambda(
    private val store: PushNotificationsStore,
    private val forceSync: Boolean
) {
    suspend operator fun invoke() {
        val pushNotificationsSource = store.pushTokenSource
        val requestData = AccountApi.selectMap(forceSync)
        when (val result = store.deviceApi.getPromotions(requestData)) {
            is ApiResult.ApiResultSuccess -> {
                // Only a successful result reaches the source, so a failed call leaves its data
                // unchanged.
                val cacheableResource = ResourceMapper.toCacheableResource(result.value)
                pushNotificationsSource.update(cacheableResource)
            }
            is ApiResult.ApiResultError -> throw result.error
        }
    }
}
