/*
 * Same as the contact phone action: refreshes the account with refreshCache true inside the
 * caller's scope and returns the job.
 */
package app.kaktus.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class UpdateUsernameAction(private val store: AccountValuesStore) {
    operator fun invoke(scope: CoroutineScope): Job = scope.async {
        store.refreshAccount(refreshCache = true)
    }
}
