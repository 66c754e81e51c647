/*
 * Holds the Context only to hand it to WidgetUpdater when it queues a refresh.
 */
package app.widget

import android.content.Context
import helpers.WidgetUpdater

/**
 * Asks the home-screen widgets to load their data again, e.g. once the widget session was restored.
 */
class WidgetRefresher(private val context: Context) {

    /**
     * An empty id list makes the refresh worker update every widget. The dashboard loads its data
     * itself whenever it is shown, so [refreshDashboard] needs nothing more here.
     */
    fun refresh(refreshDashboard: Boolean, refreshWidgets: Boolean) {
        // With refreshWidgets false the whole call does nothing. With true, each call queues one
        // refresh for every widget.
        if (refreshWidgets) {
            WidgetUpdater.enqueueWidgetRefresh(context, intArrayOf())
        }
    }
}
