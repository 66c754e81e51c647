/*
 * Reads the one-click payment status, the usage items and the account values from three stores,
 * one after another, and hands them to OnlinePaymentUiData.create. The reload flag goes unchanged
 * to every store, so reload = true refreshes all three.
 */
package billingemail

import app.kaktus.store.AccountStore
import app.kaktus.store.OcpStatusStore
import app.kaktus.store.UsageStore
import ui.payment.OnlinePaymentUiData
import usecase.UseCase

/**
 * The online payment data: one-click payment status, the tariff's payment state and the billing
 * email, read from the three stores and joined by [OnlinePaymentUiData.create].
 */
class GetOnlinePaymentUiDataCase(
    private val ocpStatusStore: OcpStatusStore,
    private val usageStore: UsageStore,
    private val accountStore: AccountStore,
) : UseCase<GetOnlinePaymentUiDataCase.Args, OnlinePaymentUiData>() {
    /**
     * [reload] asks the stores for fresh data instead of their cache. [withFavorites] is passed
     * by the card screen after a payment; no store reads it.
     */
    data class Args(
        val reload: Boolean = false,
        val withFavorites: Boolean = false,
    )

    /**
     * Only the status read is guarded: its exception becomes null. A failing usage or account read
     * throws out of build and fails the whole run.
     */
    override suspend fun build(args: Args): OnlinePaymentUiData = OnlinePaymentUiData.create(
        // A status that cannot be read is shown as an unknown tariff payment state.
        ocpStatusAllResponse = runCatching { ocpStatusStore.getOcpStatus(args.reload) }.getOrNull(),
        usageItems = usageStore.refreshUsage(args.reload),
        accountValuesResponse = accountStore.refreshAccount(args.reload),
    )
}
