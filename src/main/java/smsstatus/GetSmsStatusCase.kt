/*
 * Exposes the products store's SMS offering flow as a flow use case; it starts no load of its own
 * and only re-emits what the store publishes.
 */
package smsstatus

import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.store.ProductsStore
import kotlinx.coroutines.flow.Flow
import shared.ProductQuery
import usecase.FlowUseCase

/**
 * The user's sms offerings with their current status, as the products store keeps them.
 */
class GetSmsStatusCase(
    private val productsStore: ProductsStore,
) : FlowUseCase<Unit, List<ProductOfferingDto>>() {
    /**
     * Takes no arguments, because the query is fixed to SMS.
     */
    override fun build(args: Unit): Flow<List<ProductOfferingDto>> =
        productsStore.getProductsFlow(ProductQuery.SMS)
}
