/*
 * Marks the state REFRESHING for a refresh and LOADING otherwise. Either way it clears the error
 * layout, so a previous failure stops showing while the new load runs.
 */
package soldenor

import usage.LoadingStatus

internal class SetLoadingStatus(val refreshing:Boolean, val viewModel:SoldeNorViewModel):()->Unit{
	override fun invoke(){if(refreshing) viewModel.stateFlow.value = viewModel.stateFlow.value.copy(contentLoadingStatus = LoadingStatus.REFRESHING, errorLayout = null) else if(!refreshing) viewModel.stateFlow.value = viewModel.stateFlow.value.copy(contentLoadingStatus = LoadingStatus.LOADING, errorLayout = null)}
}
