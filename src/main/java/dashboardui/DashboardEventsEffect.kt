/*
 * Suspends until the event flow completes or the calling coroutine is cancelled, routing every
 * event through one DashboardEventCollector built from the given context, view model and launcher.
 */
package dashboardui

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import ui.arch.UiEvent
import kotlinx.coroutines.flow.Flow
import app.dashboard.DashboardView

internal suspend fun DashboardEventsEffect(
    events: Flow<UiEvent<*>>,
    context: Context,
    viewModel: DashboardView,
    permissionLauncher: ActivityResultLauncher<String>,
) {
    events.collect(
        DashboardEventCollector(
            context = context,
            viewModel = viewModel,
            permissionLauncher = permissionLauncher,
        )
    )
}
