/*
 * Casts its target to a SharedViewModel and passes the argument, cast to a Throwable, to that
 * model's handleError, then returns Unit.
 */
package callbacks

import ui.arch.SharedViewModel

/**
 * Error callbacks of background fetches; [kind] 1 serves the biometric lock's FAQ file fetch, whose
 * failure is only logged, as the support chat file fetch's is.
 */
class UnitLambda(val kind: Int, val target: Any?) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        (target as SharedViewModel<*, *>).handleError(p1 as Throwable)
        return Unit
    }
}
