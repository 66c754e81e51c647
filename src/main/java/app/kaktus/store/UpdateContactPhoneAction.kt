/*
 * Starts an account refresh with refreshCache true in the given scope and returns the async result
 * as a plain Job.
 */
package app.kaktus.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class UpdateContactPhoneAction(private val store: AccountValuesStore) {
    operator fun invoke(scope: CoroutineScope): Job = scope.async {
        store.refreshAccount(refreshCache = true)
    }
}
