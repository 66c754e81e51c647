/*
 * A callback object that returns Unit for either kind.
 */
package handlers

import ixbenix.DeactivateResultHandler
import startup.StartupViewModel
import summary.SummaryViewModel
import usecase.UseCaseExecutionScopeBuilder

/**
 * Callbacks of two screens' runs; [kind] selects the body. Kind 4 sets up the summary load so a
 * failure runs it again (ixbenix.DeactivateResultHandler kind 4); kind 5, the start-up run's
 * result, is only logged.
 */
class EventHandler(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Only kind 4 configures the run. Any other kind takes the logging branch.
        4 -> {
            // Here arg is the run's builder, not a result.
            val scope = arg as UseCaseExecutionScopeBuilder<*>
            // Replaces any onError set earlier. With it, a failed summary load runs the load
            // again.
            scope.onError = DeactivateResultHandler(target as SummaryViewModel, 4)
            Unit
        }
        else -> {
            (target as StartupViewModel).logger.d { "Start-up run finished" }
            Unit
        }
    }
}
