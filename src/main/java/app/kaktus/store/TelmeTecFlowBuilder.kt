/*
 * Emits limitFlow's unwrapped values to the collector while a child coroutine runs
 * syncData(false).
 */
package app.kaktus.store

import app.kaktus.mobil.network.rest.dto.response.TelmeTecResponseDto
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

internal suspend fun FlowCollector<TelmeTecResponseDto>.telmeTecFlowBuilder(store: TelmeTecStore) = coroutineScope {
    // A failing sync cancels this coroutineScope, which also ends the emission below.
    launch { store.syncData(false) }

    val flow = store.limitFlow.getUnwrapped()
    emitAll(flow)
}
