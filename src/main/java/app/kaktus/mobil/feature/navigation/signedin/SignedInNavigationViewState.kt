package app.kaktus.mobil.feature.navigation.signedin

import config.NavigationTab
import app.flavor.Flavor
import immutable.ImmutableList
import immutable.ImmutableListFactory

/**
 * Immutable state for the signed-in shell; update with copy so observers get a new value.
 */
data class SignedInNavigationViewState(
    val navigationTabs: ImmutableList<NavigationTab>,
    val selectedTab: NavigationTab,
    val navBarVisible: Boolean,
    val isMaintenance: Boolean
) {

    companion object {

        /**
         * Kaktus shows Support where Mobil shows CalsaNia; both flavors start on Dashboard.
         */
        fun forFlavor(vendor: Flavor): SignedInNavigationViewState {
            val navigationTabs = when (vendor) {
                Flavor.KaktusFlavor -> ImmutableListFactory.of(
                    NavigationTab.Dashboard,
                    NavigationTab.Prepaid,
                    NavigationTab.Support,
                    NavigationTab.Menu,
                )
                Flavor.MobilFlavor -> ImmutableListFactory.of(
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
