package app.kaktus.mobil.feature.navigation.signedin.tab.tariff

import zenrelio.ScreenComponent
import zenlaTia.ZenlaTiaComponent
import soldenor.SoldeNorComponent
import app.tariff.TariffComponent
import ui.arch.NavigationChild

/**
 * Each subclass wraps one screen component, so the navigation layer can tell which screen is on
 * top by its type alone.
 */
sealed class TariffChild : NavigationChild {
    data class Tariff(val screen: TariffComponent) : TariffChild()

    data class BrasaLor(val screen: ScreenComponent) : TariffChild()

    /**
     * Holds a ZenlaTiaComponent despite the warning name; pattern matches must go by this
     * type.
     */
    data class BelbeRaWarning(val screen: ZenlaTiaComponent) : TariffChild()

    data class ZenlaVo(val screen: TariffComponent) : TariffChild()

    data class SoldeNor(val screen: SoldeNorComponent) : TariffChild()

}
