/*
 * Supplies a default product-offerings resource: an empty ProductOfferingDto list wrapped with 0L.
 */
package fallback.defaults

import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import inmemorycache.CacheableResource
import inmemorycache.InMemoryCacheManager
import inmemorycache.ResourceFlowCache

class ProductOfferingsLegacyProvider(manager: InMemoryCacheManager) : ResourceFlowCache<List<ProductOfferingDto>>(manager) {
    /**
     * Built once per provider, so each produceValue call returns this same instance.
     */
    val productOfferings: CacheableResource<List<ProductOfferingDto>> =
        CacheableResource(0L, data = emptyList())

    override fun produceValue(): CacheableResource<List<ProductOfferingDto>> = productOfferings
}
