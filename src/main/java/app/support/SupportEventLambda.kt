/*
 * The start-of-load counterpart of SupportActionLambda, as a () -> Any? object bound to a
 * TelmeTecViewModel passed as target.
 */
package app.support

import elnolix.TelmeTecViewModel
import ui.arch.update
import usage.LoadingStatus

/**
 * Start callback of the roaming data limit screen's load ([kind] is the shared callbacks' number
 * for it): the content shows loading and an earlier error layout goes.
 */
class SupportEventLambda(private val kind: Int, private val target: Any) : () -> Any? {
    override fun invoke(): Any? {
        val viewModel = target as TelmeTecViewModel
        // Clearing errorLayout keeps an old error from showing again once loading ends.
        update(viewModel.stateFlow) { copy(contentLoadingStatus = LoadingStatus.LOADING, errorLayout = null) }
        return Unit
    }
}
