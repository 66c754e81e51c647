/*
 * Reacts to each widget config event on the flow by driving the activity: it opens the main
 * screen, closes, or reports a configured widget back to the host before finishing.
 */
package ui.screen

import android.app.Activity
import android.content.Intent
import app.kaktus.mobil.android.MainActivity
import app.widget.config.WidgetConfigActivity
import app.widgetconfig.CloseEvent
import app.widgetconfig.OnWidgetConfiguredEvent
import app.widgetconfig.OpenMainActivityEvent
import app.widgetconfig.WidgetConfigStore
import kotlinx.coroutines.flow.FlowCollector
import helpers.WidgetUpdater

// FlowCollector for widget config events

class ResultEventCollector(private val activity: WidgetConfigActivity) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every value must be a WidgetConfigStore, or the cast throws; each value is checked
        // against all three event types separately.
        val event = value as WidgetConfigStore
        if (event is OpenMainActivityEvent) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }

        if (event is CloseEvent) {
            activity.finish()
        }

        // For a configured widget, a refresh is queued for its id and RESULT_OK is set before
        // finish, so the result goes back with the closing activity.
        if (event is OnWidgetConfiguredEvent) {
            val appWidgetId = event.widgetId
            WidgetUpdater.enqueueWidgetRefresh(activity, intArrayOf(appWidgetId))
            activity.setResult(Activity.RESULT_OK, activity.resultValue)
            activity.finish()
            activity.finish()
        }
    }
}
