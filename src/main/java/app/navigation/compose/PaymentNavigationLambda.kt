/*
 * Restarts Navigation for the tariff tab; the incoming flags are dropped, and a fixed 57 is passed
 * through updateChangedFlags instead.
 */
package app.navigation.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import tariff.TariffTabComponent

class PaymentNavigationLambda(
    private val navigation: TariffTabComponent,
    private val modifier: Modifier,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        Navigation(navigation, modifier, composer, ComposerUtils.updateChangedFlags(57))
    }
}
