/*
 * Wraps each signed-in tab's navigation holder in its own case of a sealed NavigationChild, so
 * code that handles tabs can match on the case with an exhaustive when. Each of the five cases
 * pairs one holder with an iosViewId string, and they differ only in the type of holder they
 * carry.
 */
package app.kaktus.mobil.feature.navigation.signedin

import app.navigation.menu.MenuTabComponent
import dashboard.di.DashboardStackHolder
import kotlinx.datetime.Clock
import tabs.SupportTabStack
import tariff.TariffTabComponent
import calsania.CalsaNiaTabComponent as CalsaNiaNavigation
import ui.arch.NavigationChild

// TODO: are they assigned stable id?
// iosViewId defaults to the creation time in epoch milliseconds
sealed class SignedInChild : NavigationChild {

    /**
     * Because iosViewId is a constructor property of a data class, it takes part in equals,
     * hashCode and copy, so two children holding the same navigation are equal only when their ids
     * match too.
     */
    data class DashboardChild(
        val navigation: DashboardStackHolder,
        val iosViewId: String = Clock.System.now().toEpochMilliseconds().toString(),
    ) : SignedInChild()

    data class PrepaidChild(
        val navigation: TariffTabComponent,
        val iosViewId: String = Clock.System.now().toEpochMilliseconds().toString(),
    ) : SignedInChild()

    data class MenuChild(
        val navigation: MenuTabComponent,
        val iosViewId: String = Clock.System.now().toEpochMilliseconds().toString(),
    ) : SignedInChild()

    data class SupportChild(
        val navigation: SupportTabStack,
        val iosViewId: String = Clock.System.now().toEpochMilliseconds().toString(),
    ) : SignedInChild()

    data class CalsaNiaChild(
        val navigation: CalsaNiaNavigation,
        val iosViewId: String = Clock.System.now().toEpochMilliseconds().toString(),
    ) : SignedInChild()
}
