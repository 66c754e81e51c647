/*
 * Turns a widget configuration picked in the UI into a WidgetUsageRequest and stores it through
 * the widget DAO of the held database. Credit configs are stored with no product instance. Usage
 * configs map their usage type onto the database enum and keep their own product instance id.
 */
package app.widget.usecase

import app.kaktus.store.AppDatabaseHolder
import app.widget.data.WidgetConfigCreditUiItem
import app.widget.data.WidgetConfigUiItem
import app.widget.data.WidgetConfigUsageUiItem
import app.widget.request.WidgetUsageRequest
import app.widget.request.widgetDao
import usecase.UseCase
import widget.entity.WidgetDataType as UsageType

class AddSmallOrMediumWidgetCase(
   private val widgetRepositories: AppDatabaseHolder
) : UseCase<AddSmallOrMediumWidgetCase.Args, Unit>() {

   data class Args(
      val widgetId: String,
      val userId: String,
      val widgetConfigItem: WidgetConfigUiItem,
      val isSmall: Boolean = true,
      )

   override suspend fun build(args: Args) {
      /**
       * This destructures a pair: credit items give CREDIT with a null product instance id, and
       * usage items give the mapped type with their productInstanceId. For example, a ROAMING_DATA
       * usage item is stored as DATA_ROAMING.
       */
      val (usageType, productInstanceId) = when(args.widgetConfigItem) {
         is WidgetConfigCreditUiItem -> {
            UsageType.CREDIT to null
         }
         is WidgetConfigUsageUiItem -> {
            val type = when (args.widgetConfigItem.type) {
               WidgetConfigUsageUiItem.UsageType.DATA -> UsageType.DATA
               WidgetConfigUsageUiItem.UsageType.VOICE -> UsageType.VOICE
               WidgetConfigUsageUiItem.UsageType.SMS -> UsageType.SMS
               WidgetConfigUsageUiItem.UsageType.VOICE_SMS -> UsageType.VOICE_SMS
               WidgetConfigUsageUiItem.UsageType.ROAMING_DATA -> UsageType.DATA_ROAMING
               // GENERAL has no database counterpart, so error() throws IllegalStateException
               // before any request is built or stored.
               WidgetConfigUsageUiItem.UsageType.GENERAL ->
                  error("Unsupported widget DB data type for usage")
            }

            type to args.widgetConfigItem.productInstanceId
         }
      }
      val config = WidgetUsageRequest(
         widgetId = args.widgetId,
         userId = args.userId,
         type = usageType,
         productInstanceId = productInstanceId
      )
      widgetRepositories.database.widgetDao().addWidget(config)
   }
}
