/*
 * Draws the signed-in bottom bar from the view state the host passes in as Compose State. There is
 * one item per tab, in the state's list order, marked selected when it equals the state's selected
 * tab. A click only reports the tab to the listener, and the selection changes once the new view
 * state arrives. Two private lookups give each tab its label and icon resources.
 */
package app.navigation.compose

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.kaktus.mobil.android.R
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigationViewState
import app.theme2.WidgetTheme
import config.NavigationTab
import navigation.signedin.factories.NavigationListener

/**
 * The signed-in bottom bar: the flavor's tabs, the selected one marked. Picking a tab goes to the
 * listener, which switches the tab stack.
 */
@Composable
internal fun SignedInOverlayBody(
    state: State<SignedInNavigationViewState>,
    callbacks: NavigationListener,
) {
    // Read once, so the whole bar is drawn from one snapshot of the state.
    val viewState = state.value
    NavigationBar(
        containerColor = WidgetTheme.colors.color0,
        contentColor = WidgetTheme.colors.color5,
    ) {
        // If the tab list is empty, the bar is drawn with no items.
        viewState.navigationTabs.forEach { tab ->
            NavigationBarItem(
                selected = tab == viewState.selectedTab,
                onClick = { callbacks.onResult(tab) },
                icon = { Icon(painter = painterResource(tab.icon), contentDescription = null) },
                label = { Text(text = stringResource(tab.label)) },
            )
        }
    }
}

/**
 * Both lookups are exhaustive `when` expressions, so a new NavigationTab value will not compile
 * until it gets a label and an icon here.
 */
private val NavigationTab.label: Int
    get() = when (this) {
        NavigationTab.Dashboard -> R.string.nav_tab_dashboard
        NavigationTab.Prepaid -> R.string.nav_tab_prepaid
        NavigationTab.Support -> R.string.nav_tab_support
        NavigationTab.CalsaNia -> R.string.nav_tab_calsania
        NavigationTab.Menu -> R.string.nav_tab_menu
    }

private val NavigationTab.icon: Int
    get() = when (this) {
        NavigationTab.Dashboard -> R.drawable.ic_menu_item_dashboard
        NavigationTab.Prepaid -> R.drawable.ic_menu_subscription
        NavigationTab.Support -> R.drawable.ic_menu_support
        NavigationTab.CalsaNia -> R.drawable.ti_star_on
        NavigationTab.Menu -> R.drawable.ic_menu_settings
    }
