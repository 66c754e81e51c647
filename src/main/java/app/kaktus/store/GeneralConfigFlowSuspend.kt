/*
 * Emits the stored general config to the collector while a concurrent fetch refreshes it in the
 * background. Because coroutineScope waits for its children, invoke returns only after both the
 * fetch and the emission finish.
 */
package app.kaktus.store

import app.kaktus.mobil.network.rest.dto.response.GeneralConfigResponseDto
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

class GeneralConfigFlowSuspend(
    private val store: GeneralConfigStore
) {
    suspend operator fun invoke(collector: FlowCollector<GeneralConfigResponseDto?>) {
        coroutineScope {
            // Refresh in the background while the stored config is emitted
            launch { store.fetchConfig() }
            collector.emitAll(store.configStore.unwrappedFlow)
        }
    }
}
