/*
 * Generic provider whose default resource carries null data with 0L for any type T, built anew per
 * call.
 */
package fallback.defaults

import inmemorycache.CacheableResource
import inmemorycache.InMemoryCacheManager
import inmemorycache.ResourceFlowCache

class EmptyResponseProvider<T>(manager: InMemoryCacheManager) : ResourceFlowCache<T?>(manager) {
    override fun produceValue(): CacheableResource<T?> = CacheableResource(0L, data = null)
}
