/*
 * Turns each list emitted by the source into a key-to-order map, emitting exactly one map per
 * list.
 */
package app.kaktus.store

import widget.entity.DashboardSortingEntity as OrderingItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderingMapFlow(private val source: Flow<List<OrderingItem>>) : Flow<Map<String, Int>> {
    override suspend fun collect(collector: FlowCollector<Map<String, Int>>) {
        source.collect { list ->
                val grouped = LinkedHashMap<String, MutableList<OrderingItem>>()
                for (item in list) {
                    grouped.getOrPut(item.key) { mutableListOf() }.add(item)
                }
                val result = LinkedHashMap<String, Int>()
                for ((key, value) in grouped) {
                    // Groups keep first-seen key order and always hold at least one item; for a
                    // duplicate key the first entity wins, e.g. [(a,2),(b,1),(a,5)] gives {a=2,
                    // b=1}.
                    result[key] = value.first().order
                }
                collector.emit(result)
            }
    }
}
