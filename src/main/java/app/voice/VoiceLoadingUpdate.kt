/*
 * Start hook that writes the voice state directly. A recurrent run is marked REFRESHING and any
 * other run LOADING, and both clear the error layout.
 */
package app.voice

import usage.LoadingStatus

class VoiceLoadingUpdate(
    private val recurrent: Boolean,
    private val viewModel: VoiceViewModel,
) : () -> Unit {

    override fun invoke() {
        // The hook takes no state argument, so it reads and writes the view model's flow in place
        // instead of returning a new state.
        val state = viewModel.state
        if (recurrent) {
            state.value = state.value.copy(
                showLoadingStatus = LoadingStatus.REFRESHING,
                errorLayout = null,
            )
        } else if (!recurrent) {
            state.value = state.value.copy(
                showLoadingStatus = LoadingStatus.LOADING,
                errorLayout = null,
            )
        }
    }
}
