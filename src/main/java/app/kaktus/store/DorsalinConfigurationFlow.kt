/*
 * Turns a flow of configuration lists into a flow of single configurations by passing only the
 * first element of each list on to the downstream collector.
 */
package app.kaktus.store

import app.kaktus.mobil.network.rest.dto.response.DorsalinConfigurationDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DorsalinConfigurationFlow(
    private val source: DorsalinConfigFlow,
) : Flow<DorsalinConfigurationDto> {
    override suspend fun collect(collector: FlowCollector<DorsalinConfigurationDto>) {
        source.collect(DorsalinConfigurationCollector(collector))
    }

    private class DorsalinConfigurationCollector(
        private val collector: FlowCollector<DorsalinConfigurationDto>,
    ) : FlowCollector<List<DorsalinConfigurationDto>> {
        override suspend fun emit(value: List<DorsalinConfigurationDto>) {
            // An empty list makes first() throw NoSuchElementException, which ends collection.
            collector.emit(value.first())
        }
    }
}
