/*
 * Sorts how a flow run ends by its error. Cancellation is ignored, any other throwable is logged
 * and then passed to onError, and null means completion without error.
 */
package usecase

import kotlin.coroutines.cancellation.CancellationException

class FlowUseCaseExecuteOnError(
    private val error: Throwable?,
    private val scope: FlowUseCaseExecutionScope<*, *>,
) {
    fun execute() {
        when (error) {
            is CancellationException -> {
                // No-op
            }

            is Throwable -> {
                GlobalOnErrorLogger.e(error) {
                    error.message.toString()
                }
                scope.onError.invoke(error)
            }

            else -> {
                // Completed without an error
            }
        }

    }
}
