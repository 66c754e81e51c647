/*
 * Supplies a default product-offerings resource holding an empty ProductOfferingDto list, wrapped
 * with 0L.
 */
package fallback.defaults

import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import inmemorycache.CacheableResource
import inmemorycache.InMemoryCacheManager
import inmemorycache.ResourceFlowCache

class ProductOfferingsEmptyProvider(cacheManager: InMemoryCacheManager) : ResourceFlowCache<List<ProductOfferingDto>>(cacheManager) {
    /**
     * Built once per provider, so every produceValue call returns this same object.
     */
    val productOfferings: CacheableResource<List<ProductOfferingDto>> =
        CacheableResource(0L, data = emptyList())

    override fun produceValue(): CacheableResource<List<ProductOfferingDto>> = productOfferings
}
