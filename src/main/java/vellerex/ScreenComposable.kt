package vellerex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import screens.ScreenComponent

/**
 * Holds the screen and modifier so VelleRex can be invoked later as a plain composable
 * call.
 */
internal class ScreenComposable(
    private val screen: ScreenComponent,
    private val modifier: Modifier,
) {

    @Composable
    operator fun invoke() {
        VelleRex(screen, modifier)
    }
}
