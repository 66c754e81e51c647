/*
 * Launches a coroutine on the given scope that calls the store's account refresh with true.
 */
package app.kaktus.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UpdateBillingEmailLauncher(private val store: AccountValuesStore) {

    /**
     * The returned Job lets the caller join or cancel the refresh.
     */
    suspend operator fun invoke(scope: CoroutineScope): Job = scope.launch {
        UpdateBillingEmailTask(store).invoke()
    }

    class UpdateBillingEmailTask(private val store: AccountValuesStore) {
        suspend operator fun invoke() {
            store.refreshAccount(true)
        }
    }
}
