/*
 * A failure callback that clears the form's loading flag, passes the failure to the view model,
 * then stores the mapped error that the dialog reads.
 */
package dornevik

import errors.ErrorMessageMapper
import ui.arch.update

/**
 * The failure callback of a link request of the add-a-user form (kind 0): the form stops loading,
 * the error is logged and shown as a dialog, as the form's own request callbacks do.
 */
class DorneVikHandlers(private val kind: Int, private val target: Any) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Any target other than a DorneVikViewModel fails here with a ClassCastException.
        val viewModel = target as DorneVikViewModel
        update(viewModel.stateFlow) { copy(isLoading = false) }
        viewModel.handleError(throwable)
        update(viewModel.stateFlow) { copy(error = ErrorMessageMapper.map(throwable)) }
    }
}
