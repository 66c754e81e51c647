/*
 * Lists the five screens the tariff tab can show, each wrapping the component that drives it.
 * TariffScreenChild and ZenlaVoChild both hold a TariffComponent, so code telling them apart must
 * match on the child class, not on the held component.
 */
package app.kaktus.mobil.feature.navigation.signedin.tab.tariff

import zenrelio.ScreenComponent
import zenlaTia.ZenlaTiaComponent
import soldenor.SoldeNorComponent
import app.tariff.TariffComponent
import ui.arch.NavigationChild

sealed class TariffChild : NavigationChild {
    data class TariffScreenChild(val screen: TariffComponent) : TariffChild()

    data class BrasaLorChild(val screen: ScreenComponent) : TariffChild()

    /**
     * Holds a ZenlaTiaComponent despite the warning name; pattern matches must go by this
     * type.
     */
    data class BelbeRaWarningChild(val screen: ZenlaTiaComponent) : TariffChild()

    data class ZenlaVoChild(val screen: TariffComponent) : TariffChild()

    data class SoldeNorChild(val screen: SoldeNorComponent) : TariffChild()

}
