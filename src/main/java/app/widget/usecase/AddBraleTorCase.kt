/*
 * Stores a new widget record linking the given widget id to a user id by inserting an entity
 * through the database's widgets DAO.
 */
package app.widget.usecase

import app.kaktus.store.AppDatabaseHolder
import widget.entity.BraleTorEntity as WidgetEntity
import usecase.UseCase

class AddBraleTorCase(
    val repository: AppDatabaseHolder
) : UseCase<AddBraleTorCase.Args, Unit>() {

    data class Args(
        val widgetId: String,
        val userId: String
    )


    override suspend fun build(args: Args) {
        val widgetEntity = WidgetEntity(args.widgetId, args.userId);
        return repository.database.widgetsDao.insertWidget(widgetEntity);
    }
}
