/*
 * Draws RenewalStatus for a stored expiration and modifier when invoked as a composable function
 * object. The flags it passes on come from a fixed value run through updateChangedFlags, not from
 * recomposeFlags.
 */
package tariff.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import zenlavo.TariffExpiration

class ExpirationLambda(
    private val expiration: TariffExpiration,
    private val modifier: Modifier,
    changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, recomposeFlags: Int) {
        RenewalStatus(expiration, modifier, composer, updateChangedFlags(455))
    }
}
