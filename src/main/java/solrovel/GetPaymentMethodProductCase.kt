/*
 * Fetches the payment products from ProductsStore and turns each one into a ProductUI using the
 * key mapper and the null mapper. Results that fromOffering maps to null are dropped.
 * Args.forceSync is passed to fetchProducts as allowCache.
 */
package solrovel

import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import shared.ProductQuery
import store.ProductsStore
import usecase.UseCase

class GetPaymentMethodProductCase(
    private val repository: ProductsStore
) : UseCase<GetPaymentMethodProductCase.Args, List<ProductUI>>() {

    override suspend fun build(args: Args): List<ProductUI> {
        return repository.fetchProducts(ProductQuery.PAYMENT, allowCache = args.forceSync).map {
            ProductUI.fromOffering(it, OfferingKeyMapper(), NullOfferingMapper())
        }.filterNotNull()
    }

    data class Args(val forceSync: Boolean = false)
}
