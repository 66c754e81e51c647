/*
 * Dispatches on branch to one of eight one-argument handlers. Every handler returns Unit except
 * branch 1, which returns whatever its captured function yields. The error branches cast the
 * argument to Throwable. They either hand it to a view model's handleError, or replace that view
 * model's state with an idle copy that carries a mapped error message.
 */
package garviria

import base.BaseViewModel
import consents.ConsentsViewModel
import errors.ErrorMessageMapper
import io.ktor.client.request.HttpRequestBuilder
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CompletableJob
import usage.LoadingStatus
import elnolix.TelmeTecViewModel
import soldenor.SoldeNorViewModel

/** One-argument lambdas: an empty headers block, a deferred block, request job completion and error handlers that reset view state. */
private class StateUpdateLambda(private val branch: Int, private val captured: Any?) :
    (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (branch) {
            0 -> {
                // Headers block over the captured header map; it appends nothing.
            }
            // This is the only branch that returns something other than Unit. The captured
            // function takes no arguments, and arg is ignored.
            1 -> return (captured as Function0<*>).invoke()
            2 -> {
                // On failure the consents list is emptied as loading ends. Branches 3 and 6
                // differ: they only reset the loading status and set the error, and keep every
                // other field.
                val e = arg as Throwable
                (captured as ConsentsViewModel).logger.e(e) { "PostUserConsents failed:" }
                (captured as ConsentsViewModel).stateFlow.value =
                    (captured as ConsentsViewModel).stateFlow.value.copy(
                        loadingStatus = LoadingStatus.IDLE,
                        errorMessageLayout = ErrorMessageMapper.map(e),
                        consents = persistentListOf(),
                    )
            }
            3 -> (captured as TelmeTecViewModel).stateFlow.value =
                (captured as TelmeTecViewModel).stateFlow.value.copy(
                    loadingStatus = LoadingStatus.IDLE,
                    errorMessageLayout = ErrorMessageMapper.map(arg as Throwable),
                )
            4 -> {
                // Completes the request's execution job, exceptionally when there is a cause.
                val cause = arg as Throwable?
                val job = (captured as HttpRequestBuilder).executionContext as CompletableJob
                if (cause == null) {
                    // On an already finished job, complete() and completeExceptionally() return
                    // false and have no effect, so a repeated call changes nothing.
                    job.complete()
                } else {
                    job.completeExceptionally(cause)
                }
            }
            // Branch 5 and the else branch do the same thing, so any branch value from 7 up also
            // sends the error to handleError.
            5 -> (captured as BaseViewModel).handleError(arg as Throwable)
            6 -> (captured as SoldeNorViewModel).stateFlow.value =
                (captured as SoldeNorViewModel).stateFlow.value.copy(
                    loadingStatus = LoadingStatus.IDLE,
                    errorMessageLayout = ErrorMessageMapper.map(arg as Throwable),
                )
            else -> (captured as BaseViewModel).handleError(arg as Throwable)
        }
        return Unit
    }
}
