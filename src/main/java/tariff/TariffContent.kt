/*
 * Lets a caller that passes the Composer and changed flags by hand reach J4.TariffContent. It
 * wraps the call in a composable lambda, casts it to the (Composer, Int) function type the Compose
 * runtime gives such lambdas, and invokes it with the given composer and flags.
 */
package tariff

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.belbera.BelbeRaListener
import app.belbera.BelbeRaViewState

/**
 * The remaining-units warning's content ([J4.TariffContent]) in the compiled form a restart
 * lambda calls it in: run in [composer] with the [changed] flags.
 */
@Suppress("UNCHECKED_CAST")
fun TariffContent(state: BelbeRaViewState, listener: BelbeRaListener, modifier: Modifier, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { J4.TariffContent(state, listener, modifier) }
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
