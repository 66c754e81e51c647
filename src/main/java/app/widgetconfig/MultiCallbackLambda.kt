/*
 * Acts as a no-argument completion callback or a one-argument scope set-up, depending on which
 * invoke the caller uses. The no-argument form only writes a debug line to the captured model's
 * logger. The one-argument form attaches an error handler to a ServiceChangeViewModel use case
 * scope.
 */
package app.widgetconfig

import notifications.PushNotificationsViewModel as NotificationsViewModel
import servicechange.ServiceChangeViewModel
import usecase.UseCaseExecutionScopeBuilder

/**
 * Callbacks sharing one class; caseIndex selects the body. Cases 0 and 6 are completion callbacks
 * (no argument), case 5 wires the callbacks of a use case run.
 */
class MultiCallbackLambda(val caseIndex: Int, val captured: Any) : () -> Any?, (Any?) -> Any? {

    /**
     * caseIndex 0 logs for the widget config model; every other index, not only 6, takes the
     * notifications branch.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            // The widget session is cleared once the configuration data is on screen; the
            // selection already stands in state, so nothing else changes.
            (captured as WidgetConfigViewModel).logger.d { "Widget session cleared" }
            Unit
        }
        else -> {
            (captured as NotificationsViewModel).logger.d { "Notification marked as read" }
            Unit
        }
    }

    /**
     * caseIndex is not read here, so any index wires the same handler, and only onError is
     * assigned.
     */
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as UseCaseExecutionScopeBuilder<*>
        val viewModel = captured as ServiceChangeViewModel
        // A failed confirmation ends loading and shows the error like a failed change.
        scope.onError = MultiEventLambda(4, viewModel)
        return Unit
    }
}
