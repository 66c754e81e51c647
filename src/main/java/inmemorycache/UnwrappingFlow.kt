/*
 * Adapts a flow of cached resources into a flow of their data by wrapping each downstream
 * collector.
 */
package inmemorycache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

// Emits only the data of each cached resource
class UnwrappingFlow<V>(private val source: MutableSharedFlow<CacheableResource<V>>) : Flow<V> {
    override suspend fun collect(collector: FlowCollector<V>) {
        // A shared flow never completes by itself, so this runs until cancelled.
        source.collect(UnwrappingCollector(collector))
    }

    /**
     * Passes on each resource's data and drops its ttl and timeStamp.
     */
    private class UnwrappingCollector<V>(private val collector: FlowCollector<V>) : FlowCollector<CacheableResource<V>> {
        override suspend fun emit(value: CacheableResource<V>) {
            collector.emit(value.data)
        }
    }
}
