/*
 * Clears any error layout and marks the content as loading when invoked.
 */
package app.support

import ui.arch.update
import usage.LoadingStatus

class ConflictCheckHandler(private val viewModel: ConflictCheckOwner) : () -> Unit {

    override fun invoke() {
        viewModel.state.update {
            copy(errorLayout = null, contentLoadingStatus = LoadingStatus.LOADING)
        }
    }
}
