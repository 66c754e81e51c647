package app.settings.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import componentBase.BaseScreenComponent
import zenlaTia.ZenlaTiaComponent
import settings.SettingsComponent
import J4.TariffScreen

class ScreenContentLambda(
    private val screen: BaseScreenComponent,
    private val modifier: Modifier,
    changed: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Kind 0 expects a SettingsComponent, any other kind a ZenlaTiaComponent; a screen of
        // the wrong type throws ClassCastException.
        when (kind) {
            0 -> {
                // Settings screen
                val settingsScreen = screen as SettingsComponent
                InfoScreen(settingsScreen, modifier, composer, B9.c_2.G(57))
            }
            else -> {
                // Roaming zones screen
                val roamingScreen = screen as ZenlaTiaComponent
                TariffScreen(roamingScreen, modifier, composer, B9.c_2.G(57))
            }
        }
    }
}
