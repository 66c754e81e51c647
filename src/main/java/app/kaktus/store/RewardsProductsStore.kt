/*
 * Keeps reward product offerings in a provider and refreshes them from the account API. Every read
 * or sync passes the provider's current cache state and a syncRequired flag to fetchIfNeeded,
 * which decides whether the fetch block runs. The fetch block emits the products into the same
 * provider that readers collect. Any API failure is rethrown to the caller.
 */
package app.kaktus.store

import network.result.converter.ApiResult
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.mobil.network.rest.dto.request.ActivateProductRequest
import app.kaktus.mobil.network.rest.dto.request.ProductByCategoryRequestDto
import app.kaktus.mobil.network.rest.dto.response.ProductByCategoryResponseDto
import inmemorycache.toCacheable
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
        // A failed activation is rethrown and skips the sync.
        when (val result = api.activateProduct(body)) {
            is ApiResult.Success -> Unit
            is ApiResult.Failure -> throw result.error
        }
        // coroutineScope waits for the launched child, so activateProduct returns only after the
        // sync finishes, and a sync failure is thrown from here.
        coroutineScope { launch { syncData(true) } }
    }

    // Emits the cached products while a background sync refreshes them.
    fun getProductsFlow(): Flow<List<ProductOfferingDto>> = flow {
        // If the sync throws, the scope cancels emitAll and the flow's collector gets that error.
        coroutineScope {
            launch { syncData(false) }

            val products = productsStore.getUnwrapped()
            emitAll(products)
        }
    }

    suspend fun getProducts(syncRequired: Boolean): List<ProductOfferingDto> {
        // The sync runs to completion before the read, so the first value reflects any fetched
        // products.
        syncData(syncRequired)
        val products = productsStore.getUnwrapped()
        return products.first()
    }

    suspend fun syncData(syncRequired: Boolean) =
        fetchIfNeeded(productsStore.getFlow.first(), syncRequired) {
            // Only the REWARD category is requested.
            val result = api.getProductByCategory(
                ProductByCategoryRequestDto(listOf(ProductByCategoryRequestDto.Category.REWARD))
            )
            when (result) {
                is ApiResult.Success -> {
                    val response = result.data as ProductByCategoryResponseDto
                    productsStore.emit(response.products.toCacheable())
                }

                is ApiResult.Failure -> throw result.error
            }
        }
}
