/*
 * Lazy-list entry that draws only the data roaming section, handing it the screen state and the
 * action handler so its controls can report user input.
 */
package personalization.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import dashboard.personalisation.DashboardPersonalisationView
import dashboard.personalisation.DashboardPersonalisationViewState

class ListContent(
    private val viewState: DashboardPersonalisationViewState,
    private val actions: DashboardPersonalisationView
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        DataRoamingSection(
            viewState = viewState,
            actions = actions
        )
    }
}
