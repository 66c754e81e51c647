package app.widget.usecase

import app.kaktus.store.AppDatabaseHolder

class DeleteWidgetCase(
   private val widgetRepositories: AppDatabaseHolder
) : UseCase<DeleteWidgetCase.Args, Unit>() {

   data class Args(
      val widgetId: String
   )

   override suspend fun build(args: Args) {
      /**
       * Deletes by widget id only; the user id is not needed to remove a widget.
       */
      widgetRepositories.database.widgetDao().deleteWidget(args.widgetId)
   }
}
