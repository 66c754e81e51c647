package fallback.defaults

import inmemorycache.CacheableResource
import inmemorycache.InMemoryCacheManager
import inmemorycache.ResourceFlowCache

/**
 * Seeds the cache with a null payload at time 0L.
 */
class EmptyResponseProvider(manager: InMemoryCacheManager) : ResourceFlowCache<Any?>(manager) {
    override fun produceValue(): CacheableResource<Any?> = CacheableResource(0L, data = null)
}
