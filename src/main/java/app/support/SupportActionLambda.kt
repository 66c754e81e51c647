/*
 * A (Throwable) -> Any? object that reports a load failure into a TelmeTecViewModel, which is
 * passed untyped as target.
 */
package app.support

import errors.ErrorMessageMapper
import elnolix.TelmeTecViewModel
import ui.arch.update
import usage.LoadingStatus

/**
 * Error callback of the roaming data limit screen's load: the failure is logged and shown as the
 * error layout; loaded content stays.
 */
class SupportActionLambda(private val kind: Int, private val target: Any) : (Throwable) -> Any? {
    override fun invoke(error: Throwable): Any? {
        // A target of any other type makes this cast throw ClassCastException.
        val viewModel = target as TelmeTecViewModel
        viewModel.logError(error)
        // Setting the status to IDLE ends the progress view, so the screen can show the mapped
        // error.
        update(viewModel.stateFlow) {
            copy(contentLoadingStatus = LoadingStatus.IDLE, errorLayout = ErrorMessageMapper.map(error))
        }
        return Unit
    }
}
