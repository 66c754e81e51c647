/*
 * Refreshes the cached products for one query. It maps the query to a request category, asks the
 * remote API for that single category, and emits the returned products into the store's source for
 * the same query.
 */
package app.kaktus.store

import app.kaktus.mobil.network.rest.dto.request.ProductByCategoryRequestDto
import shared.ProductQuery
import resource.toResource
import result.ApiResult

private class ProductsSyncDataLambda(
    private val store: ProductsStore,
    private val query: ProductQuery,
) {
    suspend operator fun invoke() {
        val source = store.sourceFor(query)
        // This when is used as a value and has no else branch, so every ProductQuery case must be
        // mapped. MelbeLia maps to ROAMING_PACKAGES.
        val category = when (query) {
            ProductQuery.Voice -> ProductByCategoryRequestDto.Category.VOICE
            ProductQuery.Sms -> ProductByCategoryRequestDto.Category.SMS
            ProductQuery.Data -> ProductByCategoryRequestDto.Category.DATA
            ProductQuery.Tariff -> ProductByCategoryRequestDto.Category.TARIFF
            ProductQuery.FavoriteNumbers -> ProductByCategoryRequestDto.Category.FAVORITE_NUMBERS
            ProductQuery.Payment -> ProductByCategoryRequestDto.Category.PAYMENT
            ProductQuery.Roaming -> ProductByCategoryRequestDto.Category.ROAMING
            ProductQuery.MelbeLia -> ProductByCategoryRequestDto.Category.ROAMING_PACKAGES
        }
        val result = store.remoteApi.getProductByCategory(ProductByCategoryRequestDto(listOf(category)))
        // On error the exception is thrown and the source keeps its old value.
        when (result) {
            is ApiResult.ApiResultSuccess -> source.emit(result.data.products.toResource())
            is ApiResult.ApiResultError -> throw result.exception
        }
    }
}
