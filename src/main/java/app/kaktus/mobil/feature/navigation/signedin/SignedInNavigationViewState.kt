package app.kaktus.mobil.feature.navigation.signedin

import config.NavigationTab
import app.flavor.Flavor
import kotlinx.collections.immutable.ImmutableList
import immutable.ImmutableListFactory

/**
 * Immutable state for the signed-in shell; update with copy so observers get a new value.
 */
data class SignedInNavigationViewState(
    val navigationTabs: ImmutableList<NavigationTab>,
    val selectedTab: NavigationTab,
    val navBarVisible: Boolean,
    // True while the active tab's own stack holds at most one screen and no overlay is open.
    val isSingleTab: Boolean = true,
    val isMaintenance: Boolean
) {

    companion object {

        /**
         * Kaktus shows Support where Mobil shows CalsaNia; both flavors start on Dashboard.
         */
        fun forFlavor(vendor: Flavor): SignedInNavigationViewState {
            val navigationTabs = when (vendor) {
                Flavor.Kaktus -> ImmutableListFactory.of(
                    NavigationTab.Dashboard,
                    NavigationTab.Prepaid,
                    NavigationTab.Support,
                    NavigationTab.Menu,
                )
                Flavor.Mobil -> ImmutableListFactory.of(
                    NavigationTab.Dashboard,
                    NavigationTab.Prepaid,
                    NavigationTab.CalsaNia,
                    NavigationTab.Menu,
                )
            }
            return SignedInNavigationViewState(
                navigationTabs = navigationTabs,
                selectedTab = NavigationTab.Dashboard,
                navBarVisible = true,
                isMaintenance = false
            )
        }
    }
}
