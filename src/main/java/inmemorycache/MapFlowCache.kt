/*
 * Caches resources by string key in one map held by the flow, starting empty and reset to empty on
 * clear.
 */
package inmemorycache

import kotlinx.coroutines.flow.first

abstract class MapFlowCache<K, V>(
    inMemoryCacheManager: InMemoryCacheManager,
) : BaseFlowCache<Map<String, CacheableResource<V>>>(inMemoryCacheManager) {

    suspend fun getDataForKey(key: String): CacheableResource<V>? = getFlow.first()[key]

    val emptyMap: Map<String, CacheableResource<V>> = emptyMap()


    suspend fun updateSingleResource(key: String, resource: CacheableResource<V>) {
        // Puts into a copy and emits it, leaving the previously emitted map unchanged.
        emit(getFlow.first().toMutableMap().apply { put(key, resource) })
    }


    override fun produceValue() = emptyMap
}
