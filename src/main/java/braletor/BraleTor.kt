/*
 * Renders a Glance widget from a per-instance state stream. The Glance id is mapped to a platform
 * widget id, which selects this instance's entry from the injected store. Each collected state is
 * drawn by content inside the widget theme.
 */
package braletor

import android.content.Context
import androidx.compose.runtime.collectAsState
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.theme2.AppThemeContent as WidgetTheme
import widgetstate.WidgetStateFlow as AppWidgetStateFlow
import widgetstate.WidgetState.Loading as WidgetLoadingState
import widgetstate.WidgetViewStateStore

class BraleTor : GlanceAppWidget(0), KoinComponent {
    private val summary: WidgetViewStateStore by inject()
    private val repository: GlanceAppWidgetManager by inject()
    /**
     * Exact mode gives the content the widget's actual current size.
     */
    override val sizeMode: SizeMode = SizeMode.Exact

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Each new state emitted for this id recomposes the widget content.
        provideContent {
            // State of this particular widget instance, loading until the first value arrives
            val state = AppWidgetStateFlow(summary.widgetStates, repository.getAppWidgetId(id))
                .collectAsState(WidgetLoadingState)
            WidgetTheme {
                content(state.value)
            }
        }
    }
}
