/*
 * Puts the top-up state into REFRESHING when isRefreshing is true and LOADING otherwise. Both
 * cases clear any stored error, so a past failure is not shown during the new load.
 */
package ixdeRix

import flow.FlowUpdates
import usage.LoadingStatus

class SetRefreshingAction(private val viewModel: IxdeRixViewModel, private val isRefreshing: Boolean) : Function0<Unit> {
    override fun invoke() {
        when {
            isRefreshing -> {
                FlowUpdates.update(viewModel.uiState) {
                    copy(contentLoadingStatus = LoadingStatus.REFRESHING, error = null)
                }
            }

            !isRefreshing -> {
                FlowUpdates.update(viewModel.uiState) {
                    copy(contentLoadingStatus = LoadingStatus.LOADING, error = null)
                }
            }

            else -> Unit
        }
    }

}
