/*
 * Home screen receiver for the large Glance widget. It removes repository entries for deleted
 * widget IDs and decides whether an update broadcast queues a data refresh. Repository calls block
 * the broadcast thread through runBlocking. Their failures are caught, so the superclass callbacks
 * still run.
 */
package app.kaktus.mobil.android.widget.large

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import braletor.BraleTor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.data.TokenRepository
import app.data.allowWidgetUpdate
import app.data.delete
import timber.log.Timber
import helpers.WidgetUpdater

/**
 * Large widget for device home screen. `BraleTorReceiver` is triggered by widget updates
 * (`android.appwidget.action.APPWIDGET_UPDATE`).
 *
 * ## Updating Widget Data
 *
 * To update widget data please take a look at [WidgetUpdater].
 */
class BraleTorReceiver : GlanceAppWidgetReceiver(), KoinComponent {

  private val repositoryLazy: Lazy<TokenRepository> = inject()
  override val glanceAppWidget: GlanceAppWidget
    get() = BraleTor()

  override fun onDeleted(context: Context, appWidgetIds: IntArray) {
    runBlocking {
      withContext(coroutineContext) {
        appWidgetIds.forEach {
          // Each ID is deleted separately, so a failure is only logged and the remaining IDs are
          // still processed.
          runCatching { repositoryLazy.value.delete(it) }
            .onFailure { e -> Timber.d(e) }
        }
      }
    }

    super.onDeleted(context, appWidgetIds)
  }

  override fun onUpdate(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetIds: IntArray,
  ) {
    // A single ID asks the repository for permission. With an empty array, first() throws and the
    // result falls back to false. Two or more IDs always refresh.
    val allowWidgetUpdate =
      if (appWidgetIds.size <= 1) {
        runBlocking {
          kotlin
            .runCatching { repositoryLazy.value.allowWidgetUpdate(appWidgetIds.first()) }
            .getOrDefault(false)
        }
      } else {
        true
      }

    if (allowWidgetUpdate) {
      WidgetUpdater.enqueueWidgetRefresh(context, appWidgetIds)
    }

    super.onUpdate(context, appWidgetManager, appWidgetIds)
  }
}
