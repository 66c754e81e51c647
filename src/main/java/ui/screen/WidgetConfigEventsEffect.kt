/*
 * Suspends while it collects the flow and passes each event to a ResultEventCollector bound to the
 * activity.
 */
package ui.screen

import app.widget.config.WidgetConfigActivity
import kotlinx.coroutines.flow.Flow

// Suspend function for event collection

suspend fun WidgetConfigEventsEffect(flow: Flow<*>, activity: WidgetConfigActivity) {
    flow.collect(ResultEventCollector(activity))
}
