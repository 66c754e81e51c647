package app.kaktus.store

import app.kaktus.mobil.network.rest.dto.request.ProductByCategoryRequestDto
import shared.ProductQuery
import resource.toResource
import result.ApiResult

/**
 * Fetches the products of one category from the remote API and pushes them into the store's source
 * for the same query.
 */
private class ProductsSyncDataLambda(
    private val store: ProductsStore,
    private val query: ProductQuery,
) {
    suspend operator fun invoke() {
        val source = store.sourceFor(query)
        // Exhaustive mapping; adding a ProductQuery value without a branch here fails compilation.
        val category = when (query) {
            ProductQuery.VOICE -> ProductByCategoryRequestDto.Category.VOICE
            ProductQuery.SMS -> ProductByCategoryRequestDto.Category.SMS
            ProductQuery.DATA -> ProductByCategoryRequestDto.Category.DATA
            ProductQuery.TARIFF -> ProductByCategoryRequestDto.Category.TARIFF
            ProductQuery.FAVORITE_NUMBER -> ProductByCategoryRequestDto.Category.FAVORITE_NUMBERS
            ProductQuery.PAYMENT -> ProductByCategoryRequestDto.Category.PAYMENT
            ProductQuery.ROAMING -> ProductByCategoryRequestDto.Category.ROAMING
            ProductQuery.ROAMING_PACKAGES -> ProductByCategoryRequestDto.Category.ROAMING_PACKAGES
        }
        // The request always carries exactly one category.
        val result = store.remoteApi.getProductByCategory(ProductByCategoryRequestDto(listOf(category)))
        // An API error is rethrown, so the source keeps its previous value.
        when (result) {
            is ApiResult.ApiResultSuccess -> source.emit(result.data.products.toResource())
            is ApiResult.ApiResultError -> throw result.exception
        }
    }
}
