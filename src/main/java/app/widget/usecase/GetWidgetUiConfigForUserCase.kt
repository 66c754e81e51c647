/*
 * Builds the configuration UI model for one widget. It loads all users from
 * GetWidgetUserConfigCase, picks the one whose userId matches the arguments, and then branches on
 * the widget type. Small and medium widgets also fetch usage data for that user from the
 * repository and map it to usage items. Large widgets carry only the user plus a title text
 * resource.
 */
package app.widget.usecase

import app.kaktus.mobil.feature.data.model.ui.user.UserData
import app.kaktus.mobil.feature.data.model.ui.widgetconfig.WidgetType
import app.kaktus.store.PushNotificationRetrier
import app.resources.R
import text.toText as asText
import kotlinx.collections.immutable.toImmutableList
import app.widget.data.WidgetConfigCreditUiItem
import app.widget.data.WidgetConfigUsageUiItem
import app.widget.data.WidgetConfigUserAndGeneralConfig
import app.widget.data.WidgetConfigUserAndUsageConfig
import app.widget.data.WidgetConfigUserOnly
import app.widget.data.WidgetUserConfigUiItem as WidgetConfigUiItem
import usecase.UseCase

class GetWidgetUiConfigForUserCase(
    private val repository: PushNotificationRetrier,
    private val userDataSource: GetWidgetUserConfigCase
) : UseCase<GetWidgetUiConfigForUserCase.Args, WidgetConfigUiItem>() {

    /**
     * Medium widgets keep the usage items in the order toUsageItems returns them and wrap them
     * with the user in WidgetConfigUserAndUsageConfig.
     */
    private suspend fun createMediumWidgetConfiguration(user: UserData): WidgetConfigUiItem {
        val smallUsageWidgetResponse = repository.fetchSafe(user.userId).data
        val usageItems =
            WidgetConfigUsageUiItem.toUsageItems(
                usageItemResponse = smallUsageWidgetResponse
            )
        return WidgetConfigUserAndUsageConfig(
            userData = user,
            usageItems = usageItems.toImmutableList()
        )
    }

    private suspend fun createSmallWidgetConfiguration(user: UserData): WidgetConfigUiItem {
        val smallUsageWidgetResponse = repository.fetchSafe(user.userId).data
        // Unlike the medium variant, items are sorted with WidgetConfigCreditUiItem as the
        // Comparator before being turned into an immutable list.
        val usageItems =
            WidgetConfigUsageUiItem.toUsageItems(smallUsageWidgetResponse)
                .sortedWith(WidgetConfigCreditUiItem)
        return WidgetConfigUserAndGeneralConfig(
            userData = user,
            usageItems = usageItems.toImmutableList()
        )
    }

    override suspend fun build(args: Args): WidgetConfigUiItem {
        val userData = userDataSource.build()

        // find returns null when no loaded user has the requested id, and every branch below then
        // throws NullPointerException through !!, so callers must pass an id present in the list.
        val currentUser = userData.find { it.userId == args.userId }
        return when (args.widgetType) {
            WidgetType.SMALL -> createSmallWidgetConfiguration(currentUser!!)
            WidgetType.MEDIUM -> createMediumWidgetConfiguration(currentUser!!)
            // The large variant does no repository fetch and only pairs the user with the
            // no-configuration screen title.
            WidgetType.LARGE ->
                WidgetConfigUserOnly(
                    userData = currentUser!!,
                    noWidgetScreenTitle = R.string.widgets_no_widget_configuration_screen_title.asText()
                )
        }
    }

    data class Args(
        val userId: String,
        val widgetType: WidgetType
    )
}
