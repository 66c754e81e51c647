/*
 * Shows the activity's root navigation view model through RootNavigationHost; the activity's
 * onCreate must have set it first.
 */
package app.kaktus.mobil.android

import androidx.compose.runtime.Composable
import app.navigation.compose.RootNavigationHost

@Composable
fun RootContent(activity: MainActivity) {
    val rootNavigation = activity.rootNavigation

    RootNavigationHost(root = rootNavigation)
}
