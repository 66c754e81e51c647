/*
 * Awaits the deferred result and hands it to onNext. Cancellation is dropped silently; any other
 * failure, including one thrown by onNext, is logged and sent to onError.
 */
package usecase

import kotlinx.coroutines.Deferred
import kotlin.coroutines.cancellation.CancellationException

class SingleUseCaseExecuteWithErrorHandling<T>(
    private val builder: SingleUseCaseExecutionScope<T>,
    private val deferred: Deferred<T>
) {
    suspend fun execute() = try {
        builder.onNext.invoke(deferred.await())
    } catch (ex: CancellationException) {
        // No-op
    } catch (ex: Throwable) {
        GlobalOnErrorLogger.e(ex) {
            ex.message.toString()
        }
        builder.onError.invoke(ex)
    }
}
