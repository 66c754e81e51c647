/*
 * Starts a forced rewards products sync in the caller's scope and returns its Job.
 */
package app.kaktus.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RewardsActivateSuspend(
    private val store: RewardsProductsStore
) {
    operator fun invoke(scope: CoroutineScope): Job =
        scope.launch {
            store.syncData(refresh = true)
        }

}
