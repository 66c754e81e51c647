/*
 * Composes one of two screens according to an integer variant, casting the shared screen component
 * to the type that screen expects.
 */
package personalization.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.product.card.showScreen
import datascreen.DataScreenComponent
import screen.ScreenComponent
import dashboard.personalisation.DashboardPersonalisationComponent as PersonalisationComponent

class ScreenContent(
    private val screen: ScreenComponent,
    private val modifier: Modifier,
    private val variant: Int,
) {

    @Composable
    operator fun invoke() {
        // variant 0 renders the personalisation screen, any other value the data screen
        when (variant) {
            0 -> {
                // The cast throws if the component is not a personalisation component, so variant
                // 0 must come with one.
                PersonalizationScreen(screen as PersonalisationComponent, modifier)
            }

            else -> {
                // Likewise, every non-zero variant needs a data screen component here.
                showScreen(screen as DataScreenComponent, modifier)
            }
        }
    }
}
