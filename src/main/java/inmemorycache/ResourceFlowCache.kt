/*
 * Caches a single resource and exposes a flow of its bare data.
 */
package inmemorycache

abstract class ResourceFlowCache<V>(
    inMemoryCacheManager: InMemoryCacheManager,
) : BaseFlowCache<CacheableResource<V>>(inMemoryCacheManager) {
    fun getUnwrapped(): UnwrappingFlow<V> = UnwrappingFlow(getFlow)
}
