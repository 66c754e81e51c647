/*
 * Starts the store's syncData(true) call in a coroutine scope supplied by the caller.
 */
package app.kaktus.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DeactivateOcpScope(private val store: OcpStatusStore) {
    /**
     * Returns the launched Job without waiting, so callers can join or cancel it.
     */
    suspend operator fun invoke(scope: CoroutineScope): Job = scope.launch { store.syncData(true) }
}
