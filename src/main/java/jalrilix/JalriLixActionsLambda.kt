/*
 * Renders JalriLixBody from the held view state and actions when this object is invoked as a
 * composable content lambda.
 */
package jalrilix

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cyrofen.JalriLixView
import cyrofen.JalriLixViewState

class JalriLixActionsLambda(
    private val viewState: JalriLixViewState,
    private val actions: JalriLixView,
    private val modifier: Modifier
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        JalriLixBody(viewState, actions)
    }
}
