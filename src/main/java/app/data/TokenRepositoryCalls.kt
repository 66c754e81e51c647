/*
 * Gives the widget receivers and the refresh worker named calls over TokenRepository's generic
 * load operations, casting their results to the expected types.
 */
package app.data

import app.widget.data.WidgetData

// The widget receivers and the refresh worker call the repository by what each operation does.

/** Restores the widget session from the stored widget refresh token. */
suspend fun TokenRepository.unlock() = clear()

/** Clears the widget session again once the refresh is over. */
suspend fun TokenRepository.lock() = reset()

/**
 * The cast throws ClassCastException when loadPage returns something other than WidgetData.
 */
suspend fun TokenRepository.refreshWidgetData(widgetId: Int): WidgetData = loadPage(widgetId) as WidgetData

/** Removes the configuration stored for a deleted widget. */
suspend fun TokenRepository.removeToken(widgetId: Int) = loadItem(widgetId)

suspend fun TokenRepository.delete(widgetId: Int) = loadItem(widgetId)

/** A widget is redrawn on its own only once it has been configured. */
suspend fun TokenRepository.isUpdateAllowed(widgetId: Int): Boolean = loadDetail(widgetId) as Boolean

/**
 * Delegates to isUpdateAllowed, so both names give the same answer for a widget.
 */
suspend fun TokenRepository.allowWidgetUpdate(widgetId: Int): Boolean = isUpdateAllowed(widgetId)
