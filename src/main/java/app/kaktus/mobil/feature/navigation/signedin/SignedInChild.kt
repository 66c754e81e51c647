package app.kaktus.mobil.feature.navigation.signedin

import app.navigation.menu.MenuTabComponent
import dashboard.di.DashboardStackHolder
import kotlinx.datetime.Clock
import tabs.SupportTabStack
import tariff.TariffTabComponent
import calsania.CalsaNiaNavigation
import ui.arch.NavigationChild

// TODO: are they assigned stable id?
// iosViewId defaults to the creation time in epoch milliseconds
sealed class SignedInChild : NavigationChild {

    /**
     * Because iosViewId is a constructor property, it is part of equals and hashCode for every
     * child here. Two children wrapping the same navigation are unequal unless created in the same
     * millisecond, when they share one id.
     */
    data class Dashboard(
        val navigation: DashboardStackHolder,
        val iosViewId: String = Clock.System.now().toEpochMilliseconds().toString(),
    ) : SignedInChild()

    data class Prepaid(
        val navigation: TariffTabComponent,
        val iosViewId: String = Clock.System.now().toEpochMilliseconds().toString(),
    ) : SignedInChild()

    data class Menu(
        val navigation: MenuTabComponent,
        val iosViewId: String = Clock.System.now().toEpochMilliseconds().toString(),
    ) : SignedInChild()

    data class Support(
        val navigation: SupportTabStack,
        val iosViewId: String = Clock.System.now().toEpochMilliseconds().toString(),
    ) : SignedInChild()

    data class CalsaNia(
        val navigation: CalsaNiaNavigation,
        val iosViewId: String = Clock.System.now().toEpochMilliseconds().toString(),
    ) : SignedInChild()
}
