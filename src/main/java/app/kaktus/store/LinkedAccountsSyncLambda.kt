/*
 * Builds a suspend action that fetches linked numbers and pushes a successful result into the
 * cached source.
 */
package app.kaktus.store

import apiresult.ApiResult
import cacheutil.toCacheable
import garviria.AccountApi

private fun LinkedAccountsStore.SyncLambda(forceRefresh: Boolean): suspend () -> Unit = {
    val sink = linkedMsisdnSource
    when (val result = api.getLinkedMsisdn(AccountApi.selectMap(forceRefresh))) {
        is ApiResult.Success -> sink.emit(result.value.toCacheable())
        is ApiResult.Error -> throw result.error
    }
}
