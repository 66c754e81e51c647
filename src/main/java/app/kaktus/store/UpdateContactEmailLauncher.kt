/*
 * Launches a coroutine on the given scope that calls the store's account refresh with true.
 */
package app.kaktus.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UpdateContactEmailLauncher(val store: AccountValuesStore) {

    /**
     * Returns the Job without waiting for the refresh to finish.
     */
    suspend operator fun invoke(scope: CoroutineScope): Job = scope.launch {
        UpdateContactEmailTask(store).invoke()
    }

    class UpdateContactEmailTask(val store: AccountValuesStore) {
        suspend operator fun invoke() {
            store.refreshAccount(true)
        }
    }
}
