/*
 * Supplies the default usage-item resource: null data wrapped with 0L, so the cached value's type
 * is nullable.
 */
package fallback.defaults

import app.kaktus.mobil.network.rest.dto.response.UsageItemResponseDto
import inmemorycache.CacheableResource
import inmemorycache.InMemoryCacheManager
import inmemorycache.ResourceFlowCache

class UsageItemProvider(manager: InMemoryCacheManager) : ResourceFlowCache<UsageItemResponseDto?>(manager) {
    /**
     * Created once at construction and returned unchanged by each produceValue call.
     */
    val usageItem: CacheableResource<UsageItemResponseDto?> = CacheableResource(0L, data = null)

    override fun produceValue(): CacheableResource<UsageItemResponseDto?> = usageItem
}
