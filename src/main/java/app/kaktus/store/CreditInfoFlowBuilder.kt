/*
 * Feeds a flow collector with credit responses from the store's credit provider while a sync
 * without account fetching runs alongside it in the same scope.
 */
package app.kaktus.store

import app.kaktus.mobil.network.rest.dto.response.CreditResponseDto
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

internal class CreditInfoFlowBuilder(
    private val store: CreditStore,
) {
    suspend fun FlowCollector<CreditResponseDto>.invoke() {
        // coroutineScope returns only after both the launched sync and emitAll finish, and a
        // failure in either cancels the other.
        coroutineScope {
            launch {
                store.syncData(
                    fetchAccounts = false
                )
            }
            emitAll(store.creditProvider.getUnwrapped())
        }
    }
}
