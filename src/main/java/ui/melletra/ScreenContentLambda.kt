package ui.melletra

import androidx.compose.runtime.Composer
import elnolix.TelmeTecScreenComponent

/**
 * Composable body that shows the intro guide sheet for the given screen; the composer and changed
 * arguments are unused.
 */
class ScreenContentLambda(
    val screen: TelmeTecScreenComponent,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        MelleTraBottomSheetScreen(screen)
    }
}
