/*
 * Internal composable content lambda that passes its view state, actions and modifier on to
 * PullToRefreshContent when invoked.
 */
package jalrilix

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cyrofen.JalriLixView
import cyrofen.JalriLixViewState

internal class JalriLixContentLambda(
    private val viewState: JalriLixViewState,
    private val actions: JalriLixView,
    private val modifier: Modifier
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        PullToRefreshContent(viewState, actions, modifier)
    }
}
