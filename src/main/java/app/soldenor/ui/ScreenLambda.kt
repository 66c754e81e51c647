package app.soldenor.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import soldenor.SoldeNorComponent

/**
 * Restart callback for SoldeNorScreen; the changed flags are always rebuilt from 57, not
 * from the incoming value.
 */
class ScreenLambda(
    private val screen: SoldeNorComponent,
    private val modifier: Modifier,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        SoldeNorScreen(screen, modifier, composer, ComposerUtils.updateChangedFlags(57))
    }
}
