/*
 * Counts the app's placed home-screen widgets by adding the instances of its two widget receivers,
 * logs the total and returns it.
 */
package app.integration

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import app.kaktus.mobil.android.App
import app.kaktus.mobil.android.widget.large.BraleTorReceiver
import app.kaktus.mobil.android.widget.small.SmallWidgetReceiver
import co.touchlab.kermit.Logger
import platform.TokenChecker

class WidgetCountProvider(
    private val app: App,
) : TokenChecker {

    override suspend fun countWidgets(): Int {

        val context = app
        val widgetManager = AppWidgetManager.getInstance(context)

        // A receiver with no placed widgets yields an empty id array, so it adds 0; for example,
        // two large and one small widget give 3.
        val braleTorSize = widgetManager.getAppWidgetIds(
            ComponentName(context, BraleTorReceiver::class.java)
        ).size

        val smallWidgetSize = widgetManager.getAppWidgetIds(
            ComponentName(context, SmallWidgetReceiver::class.java)
        ).size

        val numberOfExistingWidgets = braleTorSize + smallWidgetSize

        Logger.d("Number of existing widgets is: $numberOfExistingWidgets")

        return numberOfExistingWidgets
    }
}
