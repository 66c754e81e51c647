package ui.melletra

import androidx.compose.runtime.Composable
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
        // Composed through a composable lambda, run with the composer this function is given.
        val content: @Composable () -> Unit = {
            MelleTraBottomSheetScreen(screen)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
