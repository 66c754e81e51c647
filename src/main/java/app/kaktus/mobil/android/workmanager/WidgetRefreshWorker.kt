/*
 * Refreshes the app's home-screen widgets of two Glance types in the background. It returns early
 * when there are no widgets or the token checker counts zero, unlocks the token repository,
 * refreshes each widget (optionally only those named in the input), then locks again.
 * refreshWidget fetches data through the token repository and hands a success or error state to
 * updateWidgetState. updateWidgetState stores that state under the app widget id and redraws
 * whichever widget type owns the id. Cancellation is rethrown, while other failures become error
 * states and the worker still reports success.
 */
package app.kaktus.mobil.android.workmanager

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.kaktus.mobil.android.R
import braletor.BraleTor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import smallwidget.SmallWidget
import timber.log.Timber
import platform.TokenChecker
import app.data.TokenRepository
import app.data.lock
import app.data.refreshWidgetData
import app.data.unlock
import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import widgetstate.WidgetState
import widgetstate.WidgetViewStateError
import widgetstate.WidgetViewStateStore
import widgetstate.WidgetViewStateSuccess

/**
 * Background refresh for all SmallWidget and BraleTor instances. It unlocks the tokens, loads
 * data for each widget and pushes a success or error state to it.
 */
class WidgetRefreshWorker(
    val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {
    companion object

    /**
     * Shared token repository: unlock must run before refreshWidgetData, and lock follows the
     * refresh pass.
     */
    private val tokenStore: TokenRepository by inject()
    // The delegate's getter would clash with getWidgetRepository() on the JVM.
    @get:JvmName("widgetRepositoryDelegate")
    private val widgetRepository: GlanceAppWidgetManager by inject()
    private val widgetStateStore : WidgetViewStateStore by inject()
    private val tokenChecker : TokenChecker  by inject()

    override suspend fun doWork(): Result {
        // With no widgets of either type, nothing is unlocked or fetched.
        if (collectWidgetIds().isEmpty()) {
            return Result.success()
        }

        // A count of zero also skips the unlock and the whole refresh pass.
        val shouldWork = tokenChecker.countWidgets()
        if(shouldWork == 0) {
            return Result.success()
        }

        // Optional restriction to the widgets passed in the input data; empty means all widgets
        val widgetIds: List<GlanceId> = (inputData.getIntArray("widgetIds")?.map { id ->
            getWidgetRepository().getGlanceIdBy(id)
        } ?: listOf())
        // runCatching also captures CancellationException, so it is checked by type below instead
        // of being swallowed.
        val unlockResult = runCatching {
            Timber.d("Unlocking tokens")
            tokenStore.unlock()
        }
        val unlockException = unlockResult.exceptionOrNull()
        if (unlockException != null) {
            Timber.e(unlockException)
            when (unlockException) {
                is CancellationException -> {
                    // Rethrown so the work stops as cancelled rather than showing an error state.
                    throw unlockException
                }

                else -> showLoadingState()
            }
        } else {
            Timber.d("Tokens unlocked, refreshing widgets")
           // Example: input widgetIds [7] keeps only the GlanceId mapped from app widget id 7,
           // while no input keeps every widget.
           val widgetsToRefresh = collectWidgetIds()
                .filter { widget -> widgetIds.isEmpty() || widgetIds.contains(widget) }
           try {
              for (widget in widgetsToRefresh) {
                 refreshWidget(getWidgetRepository().getAppWidgetId(widget))
              }
           } catch (e: CancellationException) {
              // NonCancellable lets lock run inside an already cancelled coroutine, and
              // runCatching keeps a lock failure from replacing the cancellation.
              withContext(NonCancellable) { runCatching { tokenStore.lock() } }
              throw e
           }

        }
        // Reached after an unlock failure too, and any lock failure is ignored.
        runCatching { tokenStore.lock() }
        return Result.success()
    }

    // Puts every widget into the error state when the tokens could not be unlocked
    private suspend fun showLoadingState() {
        collectWidgetIds().forEach { widget ->
            updateWidgetState(
                widgetId = getWidgetRepository().getAppWidgetId(widget),
                widgetState = WidgetViewStateError(context.getString(R.string.common__list__load_error))
            )
        }
    }

    /**
     * SmallWidget ids come first, which sets the refresh order.
     */
    private suspend fun collectWidgetIds(): List<GlanceId> {
        return getWidgetRepository().getGlanceIds(SmallWidget::class.java)  +
                getWidgetRepository().getGlanceIds(BraleTor::class.java)
    }

    private fun getWidgetRepository(): GlanceAppWidgetManager {
        return widgetRepository
    }

    /**
     * A Result holds either a value or an exception, so at most one of the two branches below
     * runs.
     */
    private suspend fun refreshWidget(id: Int) {
        val dataResult = runCatching {
            Timber.d("Refresh data for widget $id")
            tokenStore.refreshWidgetData(id)
        }
        val data = dataResult.getOrNull()
        if (data != null) {
            Timber.d("Widget with id: $id refreshed")
            updateWidgetState(id, WidgetViewStateSuccess(data))
        }

        val exception = dataResult.exceptionOrNull()
        if (exception != null) {
            Timber.e(exception)
            // A cancellation escapes the loop in doWork, whose catch locks the tokens before
            // rethrowing.
            when (exception) {
                is CancellationException -> throw exception
                else -> {
                    updateWidgetState(
                        widgetId = id,
                        widgetState = WidgetViewStateError(exception.message ?: "Unknown error")
                    )
                }
            }
        }

    }
    private suspend fun updateWidgetState(widgetId: Int, widgetState: WidgetState) {
        // Any failure here is only logged, so one widget's update cannot stop the loop.
        runCatching {
            val widgetIdObject = getWidgetRepository().getGlanceIdBy(widgetId)

            // The state is keyed by app widget id, converted back from the GlanceId.
            widgetStateStore.addState(getWidgetRepository().getAppWidgetId(widgetIdObject), widgetState)

            // An id matching neither widget type still gets its state stored but is not redrawn.
            val smallWidgets: List<GlanceId> = getWidgetRepository().getGlanceIds(SmallWidget::class.java)
            if (smallWidgets.contains(widgetIdObject)) {
                SmallWidget().update(context, widgetIdObject)
            } else {
                val largeWidgets: List<GlanceId> = getWidgetRepository().getGlanceIds(BraleTor::class.java)
                if (largeWidgets.contains(widgetIdObject)) {
                    BraleTor().update(context, widgetIdObject)
                }
            }
        }.onFailure { e ->
            Timber.e(e)
        }
    }
}
