/*
 * Recomputes roaming UI data whenever the roaming products flow or the usage flow emits, by
 * combining both and calling GetRoamingUiDataCase each time.
 */
package app.roaming.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import shared.ProductQuery
import store.ProductsStore
import app.kaktus.store.UsageStore
import usecase.FlowUseCase

class GetRoamingUIDataFlowCase(
    private val roamingRepository: ProductsStore,
    private val usageRepository: UsageStore,
    private val roamingStatusCase: GetRoamingUiDataCase
) : FlowUseCase<Unit, Any>() {

    override fun build(args: Unit): Flow<Any> {
        val productQuery = ProductQuery.ROAMING
        val roamingProductsFlow = roamingRepository.getProductsFlow(productQuery)
        val usageFlow = usageRepository.usageFlow()

        // Both emitted values are ignored; combine emits only after each flow has produced once,
        // then rebuilds on every later emission.
        return combine(roamingProductsFlow, usageFlow) { _, _ ->
            roamingStatusCase.build(GetRoamingUiDataCase.Args(isRefresh = false))
        }
    }
}
