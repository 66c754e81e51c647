/*
 * An error callback that logs the failure and puts the data screen into an idle state carrying the
 * mapped error layout.
 */
package datascreen

import errors.toUiError
import ui.arch.SharedViewModel
import usage.LoadingStatus

/**
 * Error callbacks of the data screen's use case runs; [kind] 0 is the data load: loading ends and
 * the error layout shows.
 */
class SwitchedLambda(
    private val viewModel: SharedViewModel<*, *>,
    private val kind: Int,
) : (Throwable) -> Any? {
    override fun invoke(e: Throwable): Any? {
        val dataViewModel = viewModel as DataViewModel
        dataViewModel.logError(e)
        // A non-null errorLayout makes DataPackageScreen show ErrorContent, whose retry calls
        // loadData(true).
        dataViewModel.uiState.value = dataViewModel.uiState.value.copy(contentLoadingStatus = LoadingStatus.IDLE, errorLayout = e.toUiError())
        return Unit
    }
}
