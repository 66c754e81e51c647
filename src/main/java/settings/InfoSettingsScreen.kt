/*
 * Shows the menu tab's settings by handing the component to InfoScreen.
 */
package settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.settings.ui.InfoScreen

/**
 * The settings screen of the menu tab.
 */
@Composable
fun InfoSettingsScreen(feature: SettingsComponent, modifier: Modifier) {
    InfoScreen(feature, modifier)
}
