/*
 * Launches a coroutine on the given scope that calls the security questions store's account
 * refresh with true.
 */
package app.kaktus.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UpdateSecurityQuestionLauncher(private val store: SecurityQuestionsStore) {

    /**
     * Returns the Job without waiting, so the caller can join or cancel it.
     */
    suspend operator fun invoke(scope: CoroutineScope): Job = scope.launch {
        UpdateSecurityQuestionTask(store).invoke()
    }

    class UpdateSecurityQuestionTask(private val store: SecurityQuestionsStore) {
        suspend operator fun invoke() {
            store.refreshAccount(true)
        }
    }
}
