/*
 * Sets the content loading status before a dashboard load: REFRESHING for a silent load and
 * LOADING otherwise. It clears any previous content error in both cases.
 */
package app.dashboard

import usage.LoadingStatus

class LoadingStateSetter(
    private val viewModel: DashboardViewModel,
    private val isSilent: Boolean,
) : () -> Unit {
    override fun invoke() {
        if (isSilent) {
            viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                contentLoadingStatus = LoadingStatus.REFRESHING,
                contentError = null,
            )
        } else {
            viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                contentLoadingStatus = LoadingStatus.LOADING,
                contentError = null,
            )
        }
    }
}
