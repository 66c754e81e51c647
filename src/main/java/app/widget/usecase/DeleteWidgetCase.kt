/*
 * Deletes the stored widget whose id matches Args.widgetId by calling deleteWidgetById on the held
 * database's widgetsDao.
 */
package app.widget.usecase

import app.kaktus.store.AppDatabaseHolder
import usecase.UseCase

class DeleteWidgetCase(
   private val widgetRepositories: AppDatabaseHolder
) : UseCase<DeleteWidgetCase.Args, Unit>() {

   data class Args(
      val widgetId: String
   )

   override suspend fun build(args: Args) {
      widgetRepositories.database.widgetsDao.deleteWidgetById(args.widgetId)
   }
}
