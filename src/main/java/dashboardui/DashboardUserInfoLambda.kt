/*
 * Bundles the loading flag, user info, view and modifier into a no-argument composable lambda that
 * renders UserInfoSection with those captured values each time it is invoked.
 */
package dashboardui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUserInfo
import app.dashboard.DashboardView

internal class DashboardUserInfoLambda(
    private val isLoading: Boolean,
    private val dashboardUserInfo: DashboardUserInfo,
    private val actions: DashboardView,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        UserInfoSection(isLoading, dashboardUserInfo, actions, modifier)
    }
}
