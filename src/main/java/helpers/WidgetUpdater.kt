/*
 * Schedules a one-time WidgetRefreshWorker run for the given widget IDs, passed as input under
 * "widgetIds". The run waits until a network connection is available.
 */
package helpers

import android.content.Context

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import app.kaktus.mobil.android.workmanager.WidgetRefreshWorker

object WidgetUpdater {
    fun enqueueWidgetRefresh(context: Context, widgetIds: IntArray) {
        val workManager = WorkManager.getInstance(context)
        val workRequest = OneTimeWorkRequestBuilder<WidgetRefreshWorker>()
            .setInputData(workDataOf("widgetIds" to widgetIds))
            .setConstraints(
                Constraints(
                    requiredNetworkType = NetworkType.CONNECTED
                )
            )
            .build()

        // The enqueue is not unique, so every call adds a separate request, even for the same IDs.
        workManager.enqueue(workRequest)
    }
}
