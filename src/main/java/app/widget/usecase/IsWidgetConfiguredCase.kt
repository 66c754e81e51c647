/*
 * Reports whether a widget id is configured: true exactly when the widgets DAO returns a stored
 * entity for it.
 */
package app.widget.usecase

import app.kaktus.store.AppDatabaseHolder
import usecase.UseCase

class IsWidgetConfiguredCase(
    val repository: AppDatabaseHolder,
) : UseCase<IsWidgetConfiguredCase.Args, Boolean>() {

    data class Args(val widgetId: String)

    override suspend fun build(args: Args): Boolean {
        val widgetEntity = repository.database.widgetsDao.getWidgetById(args.widgetId)
        return widgetEntity != null;
    }
}
