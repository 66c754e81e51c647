/*
 * A failure callback. For branch 6 it logs the error through the tariff list's view model and
 * replaces that model's state with loading ended and the mapped error layout; any other branch
 * leaves the state as it is.
 */
package errorhandling

import errors.toUiError
import soldenor.SoldeNorViewModel
import usage.LoadingStatus

/**
 * Shows a failed load in the state of the view model [target]; [branch] says which screen it is:
 * 6 is the tariff list, which shows the error layout.
 */
class ErrorHandlerLambda(private val branch: Int, private val target: Any?) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        when (branch) {
            6 -> {
                val viewModel = target as SoldeNorViewModel
                viewModel.logError(error)
                viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                    contentLoadingStatus = LoadingStatus.IDLE,
                    errorLayout = error.toUiError(),
                )
            }
        }
    }
}
