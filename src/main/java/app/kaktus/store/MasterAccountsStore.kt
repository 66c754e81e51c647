package app.kaktus.store

import fallback.defaults.MasterMsisdnProvider
import inmemorycache.CacheFetcher
import garviria.AccountApi
import kotlinx.coroutines.flow.first
import scope.runInScope

class MasterAccountsStore(
    val collector: MasterMsisdnProvider,
    val api: AccountApi,
) : CacheFetcher() {

    /**
     * Syncs first, then returns the first list the collector emits.
     */
    suspend fun syncAccounts(
        forceRefresh: Boolean
    ): List<Msisdn> {
        syncData(forceRefresh)
        return collector.observe().first()
    }

    suspend fun syncData(forceRefresh: Boolean) {
        // The cached response is passed in so fetchIfNeeded can skip the network call unless
        // forceRefresh is set.
        val cachedData = collector.cachedResponse().first()
        fetchIfNeeded(
            data = cachedData,
            forceRefresh = forceRefresh,
            onSync = MasterAccountsSyncDataAction(this, forceRefresh),
        )
    }

    /**
     * The delete result is not checked; the follow-up launcher runs whenever the call returns
     * without throwing.
     */
    suspend fun updateMasterMsisdn(msisdn: String) {
        api.deleteMasterMsisdn(msisdn)
        runInScope(DeleteMasterUserLauncher(this))
    }
}
