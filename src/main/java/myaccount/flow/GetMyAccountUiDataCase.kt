/*
 * Builds the My Account screen data. It syncs linked numbers, refreshes account values, reads the
 * main user id, turns all three into user entries, and pairs the main account's entry with the
 * account's user name.
 */
package myaccount.flow

import app.kaktus.mobil.feature.data.model.ui.user.MyAccountUiData
import app.kaktus.mobil.feature.data.model.ui.user.UserData
import app.resources.ResourceRefs
import authstore.AuthStorage
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import app.kaktus.store.AccountStore as AccountValuesStore
import app.kaktus.store.LinkAccountRepository
import app.platform.ContactLookup
import formatting.ProductTextFormatter
import usecase.UseCase

class GetMyAccountUiDataCase(
    private val accountValuesSource: AccountValuesStore,
    private val linkedMsisdnSource: LinkAccountRepository,
    private val customerIdSource: AuthStorage,
    private val linkedUsersRepository: ContactLookup,
    private val textResolver: ProductTextFormatter,
) : UseCase<GetMyAccountUiDataCase.Args, MyAccountUiData>() {
    /**
     * forceSync is passed unchanged to both the linked-number sync and the account refresh.
     */
    data class Args(val forceSync: Boolean)

    override suspend fun build(args: Args): MyAccountUiData {
        /**
         * Runs before the account refresh; each call suspends until it returns, so the two loads
         * run one after the other.
         */
        val linkedMsisdns = linkedMsisdnSource.syncLinkedState(args.forceSync)
        val accountValues = accountValuesSource.refreshAccount(args.forceSync)
        /**
         * A missing main user id becomes an empty string instead of null.
         */
        val customerId = customerIdSource.getMainUserId() ?: ""

        /**
         * If no entry has isMainUserAccount set, or the list is empty, UserData.EMPTY is used.
         */
        val data = UserData.fromLinkedUsersResponse(
            linkedMsisdns,
            accountValues,
            customerId,
            // Looks up a display name for the number; with the flag set, a missing name falls back to a resource text
            { msisdn, useFallback ->
                if (!useFallback) {
                    // runBlocking runs the suspending lookup to completion here, blocking the
                    // callback's thread; without the flag, a null name stays null.
                    runBlocking(EmptyCoroutineContext) { linkedUsersRepository.lookupName(msisdn) }
                } else {
                    runBlocking(EmptyCoroutineContext) { linkedUsersRepository.lookupName(msisdn) }
                        ?: textResolver.format(ResourceRefs.unnamedContact)
                }
            },
        ).firstOrNull { user -> user.isMainUserAccount } ?: UserData.EMPTY

        return MyAccountUiData(data, accountValues.userName ?: "")
    }
}
