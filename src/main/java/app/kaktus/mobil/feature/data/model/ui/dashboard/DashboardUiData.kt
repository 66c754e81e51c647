/*
 * Holds the whole state of the dashboard screen: the credit box, user info, an ordered list of
 * dashboard items, a notification flag and an optional add banner. create merges the separately
 * built item lists into one list ordered by each item's orderKey. DEFAULT gives an empty starting
 * state.
 */
package app.kaktus.mobil.feature.data.model.ui.dashboard

import app.kaktus.mobil.feature.data.model.ui.common.AddBannerData
import app.platform.AppConfig
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.serialization.Serializable

@Serializable
data class DashboardUiData(
    val creditInfoBox: CreditInfoBox,
    val dashboardUserInfo: DashboardUserInfo,
    val items: ImmutableList<DashboardItem>,
    val hasUnseenNotifications: Boolean,
    val addBannerData: AddBannerData?
) {

    companion object {
        /**
         * Empty starting state with default boxes, no dashboard items, no unseen notifications and
         * no banner.
         */
        val DEFAULT = DashboardUiData(
            creditInfoBox = CreditInfoBox.DEFAULT,
            dashboardUserInfo = DashboardUserInfo.DEFAULT,
            hasUnseenNotifications = false,
            items = persistentListOf(),
            addBannerData = null
        )

        fun create(
            creditInfoBox: CreditInfoBox,
            dashboardUserInfo: DashboardUserInfo,
            bundles: List<DashboardItem>,
            placeholder: DashboardUsageBundlePlaceholder?,
            standaloneUsages: List<DashboardItem>,
            group: DashboardSpecialUsageGroup?,
            placeholders: List<DashboardItem>,
            rechargeOffer: DashboardRechargeBenefitOffer?,
            adsBanner: DashboardAdsBanner,
            hasUnseenNotifications: Boolean,
            appConfig: AppConfig?,
            notloadedPlaceholder: DashboardUsageLoadErrorPlaceholder?
        ): DashboardUiData {
            // The lists are flattened and then sorted by orderKey. sortedBy is stable, so items
            // with equal keys keep this concatenation order: a bundle and a standalone usage that
            // both have key 3 keep the bundle first. A null optional entry adds nothing, because
            // listOfNotNull returns an empty list for it.
            val items =
                persistentListOf(
                    listOf(adsBanner),
                    bundles,
                    listOfNotNull(placeholder),
                    standaloneUsages,
                    listOfNotNull(group),
                    placeholders,
                    listOfNotNull(notloadedPlaceholder),
                    listOfNotNull(rechargeOffer)
                )
                    .flatten()
                    .sortedBy { it.orderKey }
                    .toImmutableList()
            // A null appConfig leaves addBannerData null, just as a blank banner image URL does.
            return DashboardUiData(
                creditInfoBox = creditInfoBox,
                dashboardUserInfo = dashboardUserInfo,
                hasUnseenNotifications = hasUnseenNotifications,
                items = items,
                // A banner is only built when the config has a non-blank image URL
                addBannerData = appConfig?.let { config ->
                    config.bannerImgUrl.takeIf { !it.isBlank() }?.let { url ->
                        AddBannerData(
                            imageUrl = url,
                            deeplink = config.bannerLink
                        )
                    }
                }
            )
        }
    }
}
