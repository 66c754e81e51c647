/*
 * Builds the configuration screen data for one widget size from the list of loaded users. Small
 * and medium widgets get one config per user from GetWidgetUiConfigForUserCase. Large widgets wrap
 * each user's data with not-updated text. Every branch loads the users again and wraps the results
 * with cmpImmutableList.
 */
package app.widget.usecase

import app.kaktus.mobil.feature.data.model.ui.user.UserData
import app.widget.data.BraleTorConfigUiData
import app.widget.data.MediumWidgetConfigUiData
import app.widget.data.SmallWidgetConfigUiData
import app.widget.data.WidgetConfigUserAndGeneralConfig
import app.widget.data.WidgetConfigUserAndUsageConfig
import app.widget.data.WidgetConfigUserOnly
import app.widget.data.WidgetUiConfigData
import app.kaktus.mobil.feature.data.model.ui.widgetconfig.WidgetType
import text.TextBuilder
import app.resources.R
import usecase.UseCase

class GetWidgetUiConfigDataCase(
   private val widgetUiDataCase: GetWidgetUiConfigForUserCase,
   private val userDataProvider: GetWidgetUserConfigCase
) : UseCase<GetWidgetUiConfigDataCase.Args, WidgetUiConfigData>() {

   data class Args(
      val widgetType: WidgetType
   )

   override suspend fun build(args: Args): WidgetUiConfigData {
      /**
       * The when is used as an expression, so it must cover every WidgetType; a new type needs its
       * own branch here.
       */
      return when(args.widgetType) {
         WidgetType.SMALL -> createSmallWidgetConfiguration()
         WidgetType.MEDIUM -> createMediumWidgetConfiguration()
         WidgetType.LARGE -> createBraleTorConfiguration()
      }
   }

   /**
    * Large widgets need only user data, so no per-user case is called here, and each entry starts
    * with the common not-updated text.
    */
   private suspend fun createBraleTorConfiguration(): WidgetUiConfigData {
      return BraleTorConfigUiData(cmpImmutableList(userDataProvider.loadUserData().map { it: UserData ->
         WidgetConfigUserOnly(
            userData = it,
            lastUpdatedText = TextBuilder.build(R.string.common_not_updated)
         )
      }))
   }

   private suspend fun createMediumWidgetConfiguration(): WidgetUiConfigData {
      return MediumWidgetConfigUiData(cmpImmutableList(userDataProvider.loadUserData().map {
         // This makes one per-user request for each loaded user, in load order, and casts each
         // result to the usage-config type expected for medium widgets.
         widgetUiDataCase.build(GetWidgetUiConfigForUserCase.Args(it.userId, WidgetType.MEDIUM)) as WidgetConfigUserAndUsageConfig
      }))
   }

   private suspend fun createSmallWidgetConfiguration(): WidgetUiConfigData {
      return SmallWidgetConfigUiData(cmpImmutableList(userDataProvider.loadUserData().map {
         widgetUiDataCase.build(GetWidgetUiConfigForUserCase.Args(it.userId, WidgetType.SMALL)) as WidgetConfigUserAndGeneralConfig
      }))
   }
}
