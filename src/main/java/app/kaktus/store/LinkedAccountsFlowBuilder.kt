package app.kaktus.store

import app.kaktus.mobil.network.rest.dto.response.LinkedMsisdnResponseDto
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

/**
 * Runs inside coroutineScope, so collection only completes after the background sync finishes; a
 * sync failure cancels the emission.
 */
internal suspend fun FlowCollector<LinkedMsisdnResponseDto>.linkedAccountsFlowBuilder(store: LinkedAccountsStore) = coroutineScope {
    // sync in the background while the stored values are emitted
    launch { store.syncData(false) }

    emitAll(store.linkedMsisdnSource.getUnwrapped())
}
