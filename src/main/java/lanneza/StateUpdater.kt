/*
 * Start callback for a load: it sets the content status to REFRESHING when refreshing is true,
 * otherwise to LOADING, and in both cases clears any error layout.
 */
package lanneza

import usage.LoadingStatus

internal class StateUpdater(private val owner: LanneZaViewModel, private val refreshing: Boolean) : Function0<Unit> {
    override fun invoke() {
        val stateFlow = owner.state
        if (refreshing) {
            stateFlow.value = stateFlow.value.copy(contentLoadingStatus = LoadingStatus.REFRESHING, errorLayout = null)
        } else if (!refreshing) {
            stateFlow.value = stateFlow.value.copy(contentLoadingStatus = LoadingStatus.LOADING, errorLayout = null)
        }
    }
}
