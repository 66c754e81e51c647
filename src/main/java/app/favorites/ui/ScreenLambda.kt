/*
 * Captures a tariff component and a modifier so that ZenlaVoScreen can be called later, inside
 * composition, with both.
 */
package app.favorites.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.tariff.TariffComponent

internal class ScreenLambda(
    private val screen: TariffComponent,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        ZenlaVoScreen(screen, modifier)
    }
}
