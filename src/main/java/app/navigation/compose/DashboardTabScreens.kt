/*
 * Adapts the dashboard tab's screen calls, which pass the component as `feature`, onto each
 * screen's own composable, which takes it as `screen`. Every function here only forwards and holds
 * no state, so the component and modifier reach the target unchanged.
 */
package app.navigation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dashboard.DashboardComponent
import app.voice.VoiceComponent
import dashboard.personalisation.DashboardPersonalisationComponent
import lanneza.ScreenComponent

// The dashboard tab calls its screens by these names with a `feature` argument; each forwards to
// the screen's own composable.
@Composable
internal fun LanneZaScreen(feature: ScreenComponent, modifier: Modifier) =
    selrirel.LanneZaScreen(screen = feature, modifier = modifier)

@Composable
internal fun VoiceUsageDetailScreen(feature: VoiceComponent, modifier: Modifier) =
    app.voice.ui.Screen(screen = feature, modifier = modifier)

@Composable
internal fun DashboardScreen(feature: DashboardComponent, modifier: Modifier) =
    dashboardui.DashboardScreen(screen = feature, modifier = modifier)

@Composable
internal fun PersonalizationScreen(feature: DashboardPersonalisationComponent, modifier: Modifier) =
    personalization.ui.PersonalizationScreen(screen = feature, modifier = modifier)
