/*
 * Cancels the given coroutine scope when called with a non-null Throwable; a null result leaves it
 * running.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class DismissDialogOnResult(
    private val coroutineScope: CoroutineScope,
) : (Throwable?) -> Unit {

    override fun invoke(result: Throwable?) {
        result ?: return
        coroutineScope.cancel()
    }
}
