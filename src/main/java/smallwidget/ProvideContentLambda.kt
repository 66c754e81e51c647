/*
 * Connects a widget instance to its state. It maps the Glance id to the app widget id, collects
 * that widget's state from the shared store and renders it inside the app theme.
 */
package smallwidget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.glance.GlanceId
import app.theme2.AppThemeContent
import widgetstate.WidgetState
import widgetstate.WidgetStateFlow
import widgetstate.WidgetViewStateStore

internal class ProvideContentLambda(
    private val widget: SmallWidget,
    private val widgetInfo: GlanceId,
) {
    @Composable
    operator fun invoke() {
        val viewStateStore: WidgetViewStateStore = widget.widgetStateProvider

        // App widget id resolved from the glance id
        val widgetId = widget.repository.getAppWidgetId(widgetInfo)
        // Loading is shown until the flow emits this widget's first state.
        val state = WidgetStateFlow(viewStateStore.widgetStates, widgetId).collectAsState(WidgetState.Loading)
        AppThemeContent(content = { WidgetStateContent(state) })
    }
}
