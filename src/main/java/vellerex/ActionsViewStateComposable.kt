/*
 * Stores the deactivate callbacks and view state so that DeactivateBody can later be invoked as a
 * plain composable call.
 */
package vellerex

import androidx.compose.runtime.Composable
import ixbenix.DeactivateCallbacks
import ixbenix.DeactivateViewState

internal class ActionsViewStateComposable(
    private val actions: DeactivateCallbacks,
    private val viewState: DeactivateViewState,
) {

    @Composable
    operator fun invoke() {
        DeactivateBody(actions, viewState)
    }
}
