/*
 * Hands a start-up run's failure to the start-up view model's logError. The target must be that
 * view model, or the cast throws.
 */
package listeners

import startup.StartupViewModel

/** The error callback of a screen's start-up run: the failure is logged. */
class ErrorListener(private val kind: Int, private val target: Any) : (Throwable) -> Any? {
    override fun invoke(error: Throwable): Any? {
        (target as StartupViewModel).logError(error)
        return Unit
    }
}
