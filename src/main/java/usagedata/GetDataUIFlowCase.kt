/*
 * Provides the data usage UI model as a flow. A new model is built each time the data products or
 * the usage store emit, by calling GetDataUIDataCase with Params(false).
 */
package usagedata

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import shared.ProductQuery as ProductType
import app.kaktus.store.ProductsStore
import app.kaktus.store.UsageStore
import usecase.FlowUseCase

class GetDataUIFlowCase(
    private val productsStore: ProductsStore,
    private val usageStore: UsageStore,
    private val getDataUIDataCase: GetDataUIDataCase,
) : FlowUseCase<Unit, AppDataUi>() {
    // Rebuilds the data UI whenever the data products or the usage items change.
    override fun build(args: Unit): Flow<AppDataUi> =
        flow {
            // combine waits until both flows have emitted once, then fires on each later emission
            // of either; both values are discarded.
            emitAll(
                combine(
                    productsStore.getProductsFlow(ProductType.DATA),
                    usageStore.usageFlow(),
                ) { _, _ -> getDataUIDataCase.build(GetDataUIDataCase.Params(false)) },
            )
        }
}
