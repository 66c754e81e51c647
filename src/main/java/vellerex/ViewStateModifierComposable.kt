/*
 * Captures the deactivate view state and modifier so that DeactivateIcon can later be invoked as a
 * composable.
 */
package vellerex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ixbenix.DeactivateViewState

internal class ViewStateModifierComposable(
    private val viewState: DeactivateViewState,
    private val modifier: Modifier,
) {

    @Composable
    operator fun invoke() {
        DeactivateIcon(viewState, modifier)
    }
}
