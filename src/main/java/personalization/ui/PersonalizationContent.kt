/*
 * Callable holder for the screen state, actions and modifier; invoking it during composition
 * passes all three unchanged to Content, so it can be built outside composition and drawn later.
 */
package personalization.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dashboard.personalisation.DashboardPersonalisationView
import dashboard.personalisation.DashboardPersonalisationViewState

class PersonalizationContent(
    private val viewState: DashboardPersonalisationViewState,
    private val actions: DashboardPersonalisationView,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        Content(
            viewState = viewState,
            actions = actions,
            modifier = modifier
        )
    }
}
