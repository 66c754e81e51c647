/*
 * Handles system broadcasts for the small home-screen widget, draws it with SmallWidget and keeps
 * per-widget tokens in an injected TokenRepository. Deleting widgets removes their tokens before
 * the base class handles the deletion. An update enqueues a refresh through WidgetUpdater only
 * when it is allowed. Repository calls run inside runBlocking, so they block the broadcast thread.
 */
package app.kaktus.mobil.android.widget.small

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import app.data.TokenRepository
import app.data.isUpdateAllowed
import app.data.removeToken
import smallwidget.SmallWidget
import helpers.WidgetUpdater

internal class SmallWidgetReceiver : GlanceAppWidgetReceiver(), KoinComponent {
    /**
     * A new SmallWidget instance is returned on each access.
     */
    override val glanceAppWidget: GlanceAppWidget
        get() = SmallWidget()
    private val tokenRepository: TokenRepository by inject()

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        runBlocking {
            withContext(coroutineContext) {
                appWidgetIds.forEach {
                    // Each id is wrapped on its own, so one failed removal is logged and the loop
                    // goes on to the next id.
                    runCatching {
                        tokenRepository.removeToken(it)
                    }.onFailure { Timber.d(it) }
                }
            }
        }

        super.onDeleted(context, appWidgetIds)
    }

    override fun onDisabled(context: Context?) {
        Timber.i("Disable small widget")
        super.onDisabled(context)
    }

    override fun onEnabled(context: Context?) {
        Timber.i("Enable small widget")
        super.onEnabled(context)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        // Several widgets at once are always updated; a single one asks the repository.
        val isUpdateAllowed = if (appWidgetIds.size > 1) {
            true
        } else {
            runBlocking {
                runCatching {
                    // On an empty id array, first() throws inside runCatching, so it yields false
                    // like any repository failure.
                    tokenRepository.isUpdateAllowed(appWidgetIds.first())
                }.getOrElse { false }
            }
        }

        if (isUpdateAllowed) {
            WidgetUpdater.enqueueWidgetRefresh(context, appWidgetIds)
        }
        // The base update runs whether or not a refresh was enqueued.
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
