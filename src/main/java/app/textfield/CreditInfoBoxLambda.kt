/*
 * Suppresses visibility checks so that the runtime-internal updateChangedFlags can be called. The
 * class holds the arguments of one CreditInfoBoxCard call so that call can be replayed with a
 * Composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.screens.ViewReceiverCallAdapter
import app.kaktus.mobil.feature.data.model.ui.dashboard.CreditInfoBox
import support.NavigateActionReference

/** Re-invokes [CreditInfoBoxCard] with the captured arguments when its scope recomposes. */
class CreditInfoBoxLambda(
    private val credit: CreditInfoBox,
    private val modifier: Modifier,
    private val textStyle: ViewReceiverCallAdapter?,
    private val colors: NavigateActionReference?,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // Arguments are passed by position, so their order must follow the CreditInfoBoxCard
        // signature. OR-ing in bit 0 of the captured changed mask marks the call as forced, so the
        // replay runs instead of skipping.
        app.textfield.CreditInfoBoxCard(
            this.credit,
            this.modifier,
            this.textStyle,
            this.colors,
            composer,
            updateChangedFlags(this.changed or 1)
        )
    }
}
