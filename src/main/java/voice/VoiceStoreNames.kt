/*
 * Two renames that expose the stores' flows to the voice flow. Both return the stores' own flows
 * unchanged, with no caching or mapping added.
 */
package voice

import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.mobil.network.rest.dto.response.UsageItemResponseDto
import app.kaktus.store.ProductsStore
import app.kaktus.store.UsageStore
import kotlinx.coroutines.flow.Flow
import shared.ProductQuery

// The voice flow reads the stores' flows under these names.

internal fun ProductsStore.getProducts(productQuery: ProductQuery): Flow<List<ProductOfferingDto>> =
    getProductsFlow(productQuery)

internal fun UsageStore.getUsage(): Flow<UsageItemResponseDto> = usageFlow()
