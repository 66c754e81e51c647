package app.kaktus.store

import network.result.converter.ApiResult
import cacheutil.toCacheable
import garviria.AccountApi

/**
 * A failed request throws its error instead of emitting, so the cached linked numbers stay
 * unchanged.
 */
private fun LinkedAccountsStore.SyncLambda(forceRefresh: Boolean): suspend () -> Unit = {
    val sink = linkedMsisdnSource
    when (val result = api.getLinkedMsisdn(AccountApi.selectMap(forceRefresh))) {
        is ApiResult.Success -> sink.emit(result.data.toCacheable())
        is ApiResult.Failure -> throw result.error
    }
}
