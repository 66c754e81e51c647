/*
 * Captures the deactivate view state, callbacks and modifier so that DeactivateContent can later
 * be invoked as a plain composable call.
 */
package vellerex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ixbenix.DeactivateCallbacks
import ixbenix.DeactivateViewState

internal class ViewStateActionsComposable(
    private val viewState: DeactivateViewState,
    private val actions: DeactivateCallbacks,
    private val modifier: Modifier,
) {

    @Composable
    operator fun invoke() {
        DeactivateContent(viewState, actions, modifier)
    }
}
