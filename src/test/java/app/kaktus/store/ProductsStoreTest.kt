/*
 * Builds a ProductsStore over eight offering providers that share one InMemoryCacheManager, plus
 * an AccountApi fake. The fake records every getProductByCategory request in `sent` and answers
 * with an empty offering list. The tests check three things: each ProductQuery asks for exactly
 * one matching category, every query has a distinct source provider, and activation sends a fresh
 * offerings request. Any other AccountApi call reaches a proxy that throws.
 */
package app.kaktus.store

import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.mobil.network.rest.dto.request.ActivateProductRequest
import app.kaktus.mobil.network.rest.dto.request.ProductByCategoryRequestDto
import app.kaktus.mobil.network.rest.dto.response.ActivateProductResponseDto
import app.kaktus.mobil.network.rest.dto.response.ProductByCategoryResponseDto
import fallback.defaults.ProductOfferingsAltProvider
import fallback.defaults.ProductOfferingsAuxProvider
import fallback.defaults.ProductOfferingsBackupProvider
import fallback.defaults.ProductOfferingsExtraProvider
import fallback.defaults.ProductOfferingsFallbackProvider
import fallback.defaults.ProductOfferingsLegacyProvider
import fallback.defaults.ProductOfferingsProvider
import fallback.defaults.ProductOfferingsReserveProvider
import garviria.AccountApi
import inmemorycache.InMemoryCacheManager
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import network.result.converter.ApiResult
import org.junit.Assert.assertEquals
import org.junit.Test
import shared.ProductQuery

class ProductsStoreTest {
    /**
     * Requests are appended in call order, so the assertions can check both how many were sent and
     * in which order.
     */
    private val sent = mutableListOf<ProductByCategoryRequestDto>()

    private val unused = Proxy.newProxyInstance(
        AccountApi::class.java.classLoader, arrayOf(AccountApi::class.java)
    ) { _, _, _ -> error("not used") } as AccountApi

    private val api = object : AccountApi by unused {
        override suspend fun getProductByCategory(request: ProductByCategoryRequestDto): ApiResult<ProductByCategoryResponseDto> {
            sent += request
            return ApiResult.Success(ProductByCategoryResponseDto(emptyList<ProductOfferingDto>()))
        }

        // Activation always succeeds here, so any request that follows it comes from the store's
        // refresh.
        override suspend fun activateProduct(request: ActivateProductRequest): ApiResult<ActivateProductResponseDto> =
            ApiResult.Success(ActivateProductResponseDto())
    }

    private val manager = InMemoryCacheManager()
    private val store = ProductsStore(
        ProductOfferingsProvider(manager), ProductOfferingsReserveProvider(manager),
        ProductOfferingsLegacyProvider(manager), ProductOfferingsBackupProvider(manager),
        ProductOfferingsFallbackProvider(manager), ProductOfferingsAltProvider(manager),
        ProductOfferingsExtraProvider(manager), ProductOfferingsAuxProvider(manager), api,
    )

    @Test
    fun eachQueryAsksForItsCategory() = runBlocking {
        // Every query's cache starts empty, so even with allowCache each query sends exactly one
        // request.
        ProductQuery.entries.forEach { store.fetchProducts(it, allowCache = true) }
        // The expected names follow ProductQuery.entries order. single() fails if a request
        // carries no category or more than one.
        assertEquals(
            listOf("VOICE", "SMS", "DATA", "TARIFF", "FAVORITE_NUMBERS", "PAYMENT", "ROAMING", "ROAMING_PACKAGES"),
            sent.map { it.categories.single().name },
        )
    }

    @Test
    fun eachQueryHasItsOwnSource() {
        // The set of sources is as large as the entry list only when no two queries share a
        // source.
        assertEquals(ProductQuery.entries.size, ProductQuery.entries.map { store.getSource(it) }.toSet().size)
    }

    @Test
    fun activationRefreshesFreshOfferings() = runBlocking {
        store.fetchProducts(ProductQuery.DATA, allowCache = true)
        store.activateProduct(ActivateProductRequest(), ProductQuery.DATA)
        // 2 = the cached DATA fetch plus the refresh after activation, which still sends a request
        // although fresh offerings were cached.
        assertEquals(2, sent.size)
    }
}
