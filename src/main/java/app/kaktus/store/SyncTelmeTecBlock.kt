/*
 * Fetches the balance using headers chosen by forceUpdate, maps the value to a resource and emits
 * it into limitFlow, rethrowing any API error.
 */
package app.kaktus.store

import app.textutil.ResourceMapper
import garviria.AccountApi
import garviria.ApiResult

internal suspend fun TelmeTecStore.syncTelmeTecBlock(forceUpdate: Boolean) {
    val headers = AccountApi.selectMap(forceUpdate)
    when (val result = api.getBalance(headers)) {
        is ApiResult.ApiResultSuccess -> {
            val resource = ResourceMapper.toResource(result.value)
            limitFlow.emit(resource)
        }
        is ApiResult.ApiResultError -> throw result.error
    }
}
