/*
 * Streams master MSISDN responses from the store to a flow collector while a data sync runs
 * alongside. The launcher opens a coroutineScope, and inside it a child coroutine runs
 * syncData(false) while the values from store.collector.getUnwrapped() are forwarded to the
 * collector.
 */
package app.kaktus.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import app.kaktus.mobil.network.rest.dto.response.MasterMsisdnResponseDto

class MasterAccountsFlowLauncher(private val store: MasterAccountsStore) {

    suspend operator fun invoke(collector: FlowCollector<MasterMsisdnResponseDto>) {
        // coroutineScope returns only after both the launched sync and emitAll have finished.
        coroutineScope {
            MasterAccountsFlowCollector(store).invoke(this, collector)
        }
    }

    class MasterAccountsFlowCollector(private val store: MasterAccountsStore) {
        suspend operator fun invoke(scope: CoroutineScope, collector: FlowCollector<MasterMsisdnResponseDto>) {
            scope.launch {
                MasterAccountsFlowInnerTask(store).invoke()
            }
            // The sync is launched first, so it runs while these values are being emitted.
            collector.emitAll(store.collector.getUnwrapped())
        }

        class MasterAccountsFlowInnerTask(@JvmField val store: MasterAccountsStore) {
            suspend operator fun invoke() {
                store.syncData(false)
            }
        }
    }
}
