/*
 * Gathers the data for the top-up screen. It picks a phone number from the linked accounts or,
 * failing that, from the account itself. It then reads credit, OCP status and products and passes
 * them all to IxdeRixData.create, with every store call receiving args.forceSync. Credit and OCP
 * failures are logged and become null, and a failed account refresh yields an empty number.
 * Failures in syncing linked state or loading products propagate out of build.
 */
package app.ixderix

import app.kaktus.store.AccountStore
import app.kaktus.store.CreditStore
import app.kaktus.store.LinkAccountRepository
import app.kaktus.store.OcpStatusStore
import app.kaktus.store.RewardsProductsStore
import credit.IxdeRixData
import usecase.UseCase
import authstore.AuthStorage as TokenStorage

class GetIxdeRixDataCase (
    private val accountValues: AccountStore,
    private val credit: CreditStore,
    private val linkedMsisdns: LinkAccountRepository,
    private val ocpStatus : OcpStatusStore,
    private val subscriptions : RewardsProductsStore,
    private val msisdnMapper: TokenStorage,
) : UseCase<GetIxdeRixDataCase.Args, IxdeRixData>() {
    private val logger by logging.logger<GetIxdeRixDataCase>()

    override suspend fun build(args: Args): IxdeRixData {

        // The linked number is the item whose key equals the value returned by
        // msisdnMapper.getSelectedUserId().
        val linked = linkedMsisdns.syncLinkedState(args.forceSync)
        val id = linked.items.firstOrNull { it.key == msisdnMapper.getSelectedUserId() }?.msisdn
        // Without a linked number, fall back to the account's own number
        val fallbackMsisdn = if (id == null) {
            // The account is refreshed only when no linked number matched, so a match saves that
            // call.
            runCatching { accountValues.refreshAccount(args.forceSync) }
                .getOrNull()
                ?.msisdn
                .orEmpty()
        } else {
            ""
        }
        val creditData = runCatching { credit.getCredit(args.forceSync) }
            .onFailure { error ->
                logger.e(error)
            }
            .getOrNull()
        val ocpData = runCatching { ocpStatus.getOcpStatus(args.forceSync) }
            .onFailure { error ->
                logger.e(error)
            }
            .getOrNull()

        // A non-empty fallback wins, otherwise the linked number is used. For example, with no
        // linked match and a failed refresh, the fallback is empty and id is null, so
        // accountMsisdn ends up as an empty string.
        val msisdn = if (fallbackMsisdn.isNullOrEmpty()) {
            id
        } else {
            fallbackMsisdn
        }

        val subscriptions = subscriptions.getProducts(args.forceSync)

        return IxdeRixData.create(
            credit=creditData, ocpStatus = ocpData, accountMsisdn = msisdn ?: "", subscriptions=subscriptions)
    }
    data class Args(val forceSync: Boolean)

    companion object {
        /** The arguments under the name the top-up screen gives them. */
        fun GetIxdeRixDataCaseArgs(forceSync: Boolean) = Args(forceSync)
    }
}
