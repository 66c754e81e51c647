/*
 * Streams the store's cached consents to a collector while a non-forced store sync runs alongside
 * in the same scope.
 */
package app.kaktus.store

import app.kaktus.mobil.network.rest.dto.response.ConsentResponseDto
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

class ConsentsFlowBlock(private val store: ConsentsStore) {
    suspend operator fun invoke(collector: FlowCollector<ConsentResponseDto>) {
        coroutineScope {
            // A sync failure cancels the emission and is rethrown from invoke.
            launch { store.syncData(false) }
            collector.emitAll(store.cache.getUnwrapped())
        }
    }
}
