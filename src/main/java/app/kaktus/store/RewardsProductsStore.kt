package app.kaktus.store

import network.result.converter.ApiResult
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.mobil.network.rest.dto.request.ActivateProductRequest
import app.kaktus.mobil.network.rest.dto.request.ProductByCategoryRequestDto
import app.kaktus.mobil.network.rest.dto.response.ProductByCategoryResponseDto
import cacheable.toCacheable
import category.map
import fallback.defaults.ProductOfferingsEmptyProvider
import inmemorycache.CacheFetcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import garviria.AccountApi

class RewardsProductsStore(
    private val productsStore: ProductOfferingsEmptyProvider,
    private val api: AccountApi
) : CacheFetcher() {

    suspend fun activateProduct(body: ActivateProductRequest) {
        api.activateProduct(body)
        // coroutineScope waits for the launched sync, so this returns only after the product list
        // is refreshed with a forced fetch.
        coroutineScope { launch { syncData(true) } }
    }

    // Emits the cached products while a background sync refreshes them.
    fun getProductsFlow(): Flow<List<ProductOfferingDto>> = flow {
        coroutineScope {
            // The sync runs alongside collection; emitAll keeps collecting, so this flow does not
            // complete while the cached flow stays open.
            launch { syncData(false) }

            val products = productsStore.unwrapped
            emitAll(products)
        }
    }

    suspend fun getProducts(syncRequired: Boolean): List<ProductOfferingDto> {
        // Passing true forces a fetch even when the cache would otherwise be reused; an API error
        // propagates as an exception.
        syncData(syncRequired)
        val products = productsStore.unwrapped
        return products.first()
    }

    suspend fun syncData(syncRequired: Boolean) =
        fetchIfNeeded(productsStore.getCache().first(), syncRequired) {
            val result = api.getProductByCategory(
                ProductByCategoryRequestDto(ProductByCategoryRequestDto.ProductCategory.REWARD.map())
            )
            when (result) {
                is ApiResult.Success -> {
                    // The cast throws if the success payload is not a
                    // ProductByCategoryResponseDto.
                    val response = result.data as ProductByCategoryResponseDto
                    productsStore.emit(response.products.toCacheable())
                }

                is ApiResult.Failure -> throw result.error
            }
        }
}
