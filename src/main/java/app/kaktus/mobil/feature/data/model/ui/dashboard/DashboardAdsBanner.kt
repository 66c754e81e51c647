/*
 * Dashboard entry for the ads banner, whose position comes from a shared map of sorting keys.
 */
package app.kaktus.mobil.feature.data.model.ui.dashboard

import kotlinx.serialization.Serializable

@Serializable
data class DashboardAdsBanner(
    override val itemKey: String = "ads_banner",
    override val orderKey: Int = Int.MAX_VALUE,
) : DashboardItem() {

    companion object {
        fun fromSortingKeys(sortingKeys: Map<String, Int>): DashboardAdsBanner {
            // A map without "ads_banner" gives Int.MAX_VALUE, so the banner ranks last; a map
            // holding 3 gives 3.
            val orderKey = sortingKeys["ads_banner"]?.toInt() ?: Int.MAX_VALUE
            return DashboardAdsBanner(
                itemKey = "ads_banner",
                orderKey = orderKey,
            )
        }
    }
}
