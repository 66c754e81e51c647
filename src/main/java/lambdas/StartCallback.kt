/*
 * Logs a debug line when a start-up run begins. The untyped target must be a StartupViewModel, or
 * the cast throws.
 */
package lambdas

import startup.StartupViewModel

/** The start callback of a screen's start-up run; [kind] is the shared callbacks' number for it. */
class StartCallback(private val kind: Int, private val target: Any) : () -> Any? {
    override fun invoke(): Any? {
        (target as StartupViewModel).logger.d { "Start-up run started" }
        return Unit
    }
}
