/*
 * Extension wrappers that pass their arguments on unchanged to the products, usage and credit
 * stores. They exist so the use cases can call the stores under these names.
 */
package cyvirio

import app.kaktus.mobil.network.rest.dto.request.ActivateProductRequest
import app.kaktus.mobil.network.rest.dto.response.ActivateProductResponseDto
import app.kaktus.mobil.network.rest.dto.response.CreditResponseDto
import app.kaktus.mobil.network.rest.dto.response.UsageItemResponseDto
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.store.CreditStore
import app.kaktus.store.UsageStore
import shared.ProductQuery
import store.ProductsStore

// The use cases here name the stores' parameters differently; the stores' second Boolean is a
// forced refresh.

internal suspend fun ProductsStore.activateProduct(
    request: ActivateProductRequest,
    productType: ProductQuery
): ActivateProductResponseDto = activateProduct(request, productType)

/**
 * type selects the product query, and forceUpdate is handed on as the store's forced-refresh flag.
 */
internal suspend fun ProductsStore.fetchProducts(type: ProductQuery, forceUpdate: Boolean): List<ProductOfferingDto> =
    fetchProducts(type, forceUpdate)

/**
 * forceUpdate is passed straight on as the usage store's forced-refresh flag.
 */
internal suspend fun UsageStore.refreshUsage(forceUpdate: Boolean): UsageItemResponseDto = refreshUsage(forceUpdate)

/**
 * forceUpdate is passed straight on as the credit store's forced-refresh flag.
 */
internal suspend fun CreditStore.getCredit(forceUpdate: Boolean): CreditResponseDto = getCredit(forceUpdate)
