/*
 * Marks a view model as loading: kind 0 sets DeactivateViewModel's action status to LOADING and
 * clears its errorLayout, and any other kind sets FormViewModel's status to LOADING.
 */
package ixbenix

import app.kaktus.mobil.feature.ui.deactivate.DeactivateViewModel
import ui.arch.SharedViewModel
import form.FormViewModel
import usage.LoadingStatus

class IxbeNixUpdater(val target: SharedViewModel<*, *>, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> (target as DeactivateViewModel).let {
            it.viewState.value = it.viewState.value.copy(actionLoadingStatus = LoadingStatus.LOADING, errorLayout = null)
        }
        else -> (target as FormViewModel).let {
            // Unlike the deactivate branch, no error fields are cleared here.
            it.viewState.value = it.viewState.value.copy(loadingStatus = LoadingStatus.LOADING)
        }
    }
}
