/*
 * Keeps the master line list behind a cache. syncAccounts first runs syncData, which passes the
 * provider's first cached response, the refresh flag and a MasterAccountsSyncDataAction to the
 * inherited fetchIfNeeded. It then returns the first list the provider observes.
 */
package app.kaktus.store

import fallback.defaults.MasterMsisdnProvider
import inmemorycache.CacheFetcher
import garviria.AccountApi
import kotlinx.coroutines.flow.first
import network.result.converter.ApiResult
import scope.runInScope

/**
 * Both properties stay public because MasterAccountsSyncDataAction reads them through the store.
 */
class MasterAccountsStore(
    val collector: MasterMsisdnProvider,
    val api: AccountApi,
) : CacheFetcher() {

    suspend fun syncAccounts(
        forceRefresh: Boolean
    ): List<Msisdn> {
        syncData(forceRefresh)
        return collector.observe().first()
    }

    suspend fun syncData(forceRefresh: Boolean) {
        val cachedData = collector.cachedResponse().first()
        fetchIfNeeded(
            data = cachedData,
            forceRefresh = forceRefresh,
            onSync = MasterAccountsSyncDataAction(this, forceRefresh),
        )
    }

    /**
     * A failed delete result is rethrown; the follow-up launcher runs only when the delete
     * succeeds.
     */
    suspend fun updateMasterMsisdn(msisdn: String) {
        val result = api.deleteMasterMsisdn(msisdn)
        if (result is ApiResult.Failure) throw result.error
        runInScope(DeleteMasterUserLauncher(this))
    }
}
