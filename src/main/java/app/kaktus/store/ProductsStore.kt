/*
 * Keeps product offerings for each query type in its own provider cache and refreshes them from
 * the account API. syncData is the only writer: it hands the cache's current value and allowCache
 * to fetchIfNeeded, whose block requests the matching category and emits the result into that
 * cache. The read methods start a sync and read the cache; activation and deactivation call the
 * API first and resync afterwards.
 */
package app.kaktus.store

import network.result.converter.ApiResult.Failure
import network.result.converter.ApiResult.Success
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.mobil.network.rest.dto.request.ActivateProductRequest
import app.kaktus.mobil.network.rest.dto.request.DeactivateProductRequestDto
import app.kaktus.mobil.network.rest.dto.response.ActivateProductResponseDto
import app.kaktus.mobil.network.rest.dto.response.OrderResponseDto
import shared.ProductQuery as ProductSourceType
import shared.ProductQuery
import app.kaktus.mobil.network.rest.dto.request.ProductByCategoryRequestDto
import inmemorycache.toCacheable
import fallback.defaults.ProductOfferingsAltProvider
import fallback.defaults.ProductOfferingsAuxProvider
import fallback.defaults.ProductOfferingsBackupProvider
import fallback.defaults.ProductOfferingsExtraProvider
import fallback.defaults.ProductOfferingsFallbackProvider
import fallback.defaults.ProductOfferingsLegacyProvider
import fallback.defaults.ProductOfferingsProvider
import fallback.defaults.ProductOfferingsReserveProvider
import inmemorycache.CacheFetcher
import inmemorycache.ResourceFlowCache
import garviria.AccountApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class ProductsStore(
    val prepaidSource: ProductOfferingsProvider,
    val postpaidSource: ProductOfferingsReserveProvider,
    val allSource: ProductOfferingsLegacyProvider,
    val roamingSource: ProductOfferingsBackupProvider,
    val addonSource: ProductOfferingsFallbackProvider,
    val tariffSource: ProductOfferingsAltProvider,
    val promoSource: ProductOfferingsExtraProvider,
    val servicesSource: ProductOfferingsAuxProvider,
    val remoteApi: AccountApi,
) : CacheFetcher() {
    
    suspend fun activateProduct(
        request: ActivateProductRequest,
        type: ProductSourceType
    ): ActivateProductResponseDto {
        // A Failure rethrows its error, so the caller sees the API exception and no resync runs.
        val response = when (val result = remoteApi.activateProduct(request)) {
            is Success -> result.data
            is Failure -> throw result.error
        }
        
        // Offerings are refreshed only when the activation neither redirects nor fails
        if (response.status != ActivateProductResponseDto.Status.REDIRECT &&
            response.status != ActivateProductResponseDto.Status.FAILED) {
            // coroutineScope makes the call wait until the resync finishes; if syncData throws,
            // that exception replaces the response already received.
            coroutineScope {
                syncData(type, true)
            }
        }
        
        return response
    }
    
    suspend fun deactivateProduct(
        request: DeactivateProductRequestDto,
        type: ProductSourceType
    ): OrderResponseDto {
        val response = when (val result = remoteApi.deactivateProduct(request)) {
            is Success -> result.data
            is Failure -> throw result.error
        }
        // Unlike activation, this resync runs whatever the order response contains, and its
        // failure also propagates out of this method.
        coroutineScope {
            syncData(type, true)
        }
        return response
    }
    
    /**
     * distinctUntilChanged drops a list equal to the previous one, e.g. when a sync emits the same
     * offerings the cache already held.
     */
    fun getProductsFlow(type: ProductSourceType): Flow<List<ProductOfferingDto>> {
        // Each collection launches its own sync alongside forwarding the cache, so cached values
        // can arrive before the network result; a sync failure cancels the scope and ends the
        // flow.
        return flow {
            coroutineScope {
                launch {
                    syncData(type, allowCache = false)
                }
                emitAll(getSource(type).getUnwrapped())
            }
        }.distinctUntilChanged()
    }
    
    suspend fun fetchProducts(type: ProductSourceType, allowCache: Boolean): List<ProductOfferingDto> {
        // The sync completes before the cache is read, so first() sees whatever value the sync
        // emitted.
        syncData(type, allowCache)
        return getSource(type).getUnwrapped().first()
    }
    
    suspend fun getProduct(productId: String, type: ProductSourceType, allowCache: Boolean): ProductOfferingDto {
        val products = fetchProducts(type, allowCache)
        // The first offering with a matching productId wins; an empty or non-matching list ends in
        // IllegalStateException.
        return products.find { it.productId == productId } ?: throw IllegalStateException("Product not found")
    }
    
    suspend fun syncData(
        type: ProductSourceType,
        allowCache: Boolean
    ) {
        // Takes one current value of the cache for fetchIfNeeded to judge together with
        // allowCache.
        val flow = getSource(type).getFlow.first()
        fetchIfNeeded(flow, allowCache) {
            val query = type
            val source = getSource(query)
            // Both this when and the one in getSource must cover every ProductQuery, so a new
            // query value needs a branch in each.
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
            // Requests exactly one category per sync, and only this type's cache receives the
            // result.
            val result = remoteApi.getProductByCategory(ProductByCategoryRequestDto(listOf(category)))
            when (result) {
                is Success -> source.emit(result.data.products.toCacheable())
                is Failure -> throw result.error
            }
        }
    }
    
    /**
     * Pairs each query with one provider, e.g. SMS with postpaidSource; syncData and the read
     * methods go through this same mapping.
     */
    fun getSource(type: ProductSourceType): ResourceFlowCache<List<ProductOfferingDto>> {
        return when (type) {
            ProductSourceType.VOICE -> allSource
            ProductSourceType.SMS -> postpaidSource
            ProductSourceType.DATA -> prepaidSource
            ProductSourceType.ROAMING -> roamingSource
            ProductSourceType.ROAMING_PACKAGES -> addonSource
            ProductSourceType.TARIFF -> tariffSource
            ProductSourceType.PAYMENT -> promoSource
            ProductSourceType.FAVORITE_NUMBER -> servicesSource
        }
    }
}
