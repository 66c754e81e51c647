package crash

import kotlin.coroutines.cancellation.CancellationException

/**
 * Decides which throwables the crash-report log writer records.
 */
object CrashFilter {
    /**
     * Cancellation is how coroutines stop, not a failure, so it is not recorded.
     */
    fun throwableFilter(throwable: Throwable): Boolean = throwable !is CancellationException
}
