/*
 * Captures a DashboardComponent and a modifier as a no-argument composable lambda that renders
 * DashboardScreen with them.
 */
package dashboardui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dashboard.DashboardComponent

internal class ScreenContentLambda(
    private val screen: DashboardComponent,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DashboardScreen(screen = screen, modifier = modifier)
    }
}
