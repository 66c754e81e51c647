/*
 * Watches the same five sources as the one-shot load, each as a flow from its store. Whenever any
 * source emits, it emits a freshly built ZenlaVoUiData.
 */
package domain.tariff

import shared.ProductQuery
import usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.kaktus.store.AccountStore
import store.OcpStatusStore
import store.ProductsStore
import app.kaktus.store.UsageStore
import zenlavo.ZenlaVoUiData

class GetZenlaVoDataFlowCase(
    private val tariffRepository: ProductsStore,
    private val ocpRepository: OcpStatusStore,
    private val accountRepository: AccountStore,
    private val usageRepository: UsageStore,
) : FlowUseCase<Unit, ZenlaVoUiData>() {

    /**
     * The store flows are obtained inside the flow builder. Nothing is requested until a collector
     * starts, and each collection gets its own set of flows.
     */
    override fun build(args: Unit): Flow<ZenlaVoUiData> {
        return flow {
            val tariffsFlow = tariffRepository.getProductsFlow(ProductQuery.TARIFF)
            val favoriteNumberFlow = tariffRepository.getProductsFlow(ProductQuery.FAVORITE_NUMBER)
            val accountStatusFlow = ocpRepository.getOcpStatusFlow()
            val accountFlow = accountRepository.accountFlow()
            val usageFlow = usageRepository.usageFlow()

            // combine emits nothing until every one of the five flows has emitted at least once.
            // After that it rebuilds from the latest values on each new emission. An error from
            // any flow ends the stream, since none is caught here.
            emitAll(
                combine(tariffsFlow, favoriteNumberFlow, accountStatusFlow, accountFlow, usageFlow)
                { tariffs, favoriteNumber, accountStatus, account, usage ->
                    ZenlaVoUiData.Companion.create(tariffs, favoriteNumber, accountStatus, account, usage)
                }
            )
        }
    }
}
