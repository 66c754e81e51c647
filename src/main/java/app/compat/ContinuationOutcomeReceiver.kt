/*
 * Adapts an OutcomeReceiver callback to a coroutine Continuation, using its own AtomicBoolean
 * state as an outcome-received flag. Whichever of onResult or onError first flips the flag from
 * false to true resumes the continuation, with the value or with the error. Every later call is
 * ignored, so the continuation is resumed at most once even if both callbacks fire.
 */
package app.compat

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContinuationOutcomeReceiver<R : Any?, E : Throwable>(
    continuation: Continuation<R>
) : AtomicBoolean(false), OutcomeReceiver<R, E> {

    @JvmField
    val continuation: Continuation<R>

    override fun onError(error: E)
    {
        if(compareAndSet(false, true))
        {
            continuation.resumeWithException(
                error
            )
        }
    }

    override fun onResult(result: R)
    {
        if(compareAndSet(false, true))
        {
            continuation.resume(
                result
            )
        }
    }

    override fun toString(): String = "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")"

    init {
        this.continuation = continuation
    }
}
