/*
 * Launches a coroutine on the given scope that runs the store's data sync with its flag set to
 * true.
 */
package app.kaktus.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeleteMasterUserLauncher(private val store: MasterAccountsStore) {

    /**
     * Returns the Job right away without waiting for the sync to finish.
     */
    suspend operator fun invoke(scope: CoroutineScope) = scope.launch {
        DeleteMasterUserTask(store).invoke()
    }

    class DeleteMasterUserTask(private val store: MasterAccountsStore) {
        suspend operator fun invoke() {
            store.syncData(true)
        }
    }
}
