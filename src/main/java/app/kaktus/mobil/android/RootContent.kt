package app.kaktus.mobil.android

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.callbacks.EventsEffectCollector
import app.navigation.compose.RootNavigationHost

@Composable
fun RootContent(activity: MainActivity) {
    val rootNavigation = activity.rootNavigation

    val rootState = rootNavigation.rootState
    // The effect restarts only when rootState changes, not on every recomposition.
    LaunchedEffect(rootState, EventsEffectCollector(rootState, null, activity))

    RootNavigationHost(root = rootNavigation)
}
