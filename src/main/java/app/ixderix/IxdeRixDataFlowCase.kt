/*
 * Merges three store streams into one stream of top-up data. The credit, the one-click-payment
 * status and the reward products each feed combine. Every emission rebuilds IxdeRixData from the
 * latest value of each source.
 */
package app.ixderix

import app.kaktus.store.CreditStore
import app.kaktus.store.OcpStatusStore
import app.kaktus.store.RewardsProductsStore
import credit.IxdeRixData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import usecase.FlowUseCase

/**
 * Observes the credit, the one-click-payment status and the top-up bonuses, so the top-up screen's
 * balance follows every stored change. The number shown is not part of it; the screen keeps the
 * one [GetIxdeRixDataCase] loaded.
 */
class IxdeRixDataFlowCase(
    private val credit: CreditStore,
    private val ocpStatus: OcpStatusStore,
    private val subscriptions: RewardsProductsStore,
) : FlowUseCase<Unit, IxdeRixData>() {

    /**
     * combine waits until all three flows have emitted once and then emits again on any change. A
     * source that never emits holds back the whole flow.
     */
    override fun build(args: Unit): Flow<IxdeRixData> =
        combine(credit.observeCredit(), ocpStatus.getOcpStatusFlow(), subscriptions.getProductsFlow()) { credit, ocp, products ->
            IxdeRixData.create(creditDto = credit, ocpStatus = ocp, calsaNia = products, currentPhoneNumber = "")
        }
}
