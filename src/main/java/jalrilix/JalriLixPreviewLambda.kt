/*
 * Composable content lambda that renders ScreenContent with the held view state, actions and
 * modifier for a no-argument content slot.
 */
package jalrilix

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cyrofen.JalriLixView
import cyrofen.JalriLixViewState

class JalriLixPreviewLambda(
    private val viewState: JalriLixViewState,
    private val actions: JalriLixView,
    private val modifier: Modifier
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ScreenContent(viewState, actions, modifier)
    }
}
