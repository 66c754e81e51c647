/*
 * A start callback that sets the data view model's load status and clears its error before the
 * load runs.
 */
package datascreen

import usage.LoadingStatus

/**
 * The start callback of the data screen's load: a forced sync ([forceSync]) shows refreshing over
 * the content, a plain load shows loading; an earlier error is dropped either way.
 */
class LoadingStateUpdater(
    private val forceSync: Boolean,
    private val viewModel: DataViewModel,
) : () -> Any? {
    override fun invoke(): Any? {
        val status = if (forceSync) LoadingStatus.REFRESHING else LoadingStatus.LOADING
        // Only the status and the error change, so the content already shown stays and REFRESHING
        // can draw over it.
        viewModel.uiState.value = viewModel.uiState.value.copy(contentLoadingStatus = status, errorLayout = null)
        return Unit
    }
}
