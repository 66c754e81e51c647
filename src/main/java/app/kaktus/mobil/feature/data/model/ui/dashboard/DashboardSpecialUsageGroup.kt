/*
 * Builds the dashboard entry that groups the usage items flagged as special, keyed "special" for
 * both identity and ordering.
 */
package app.kaktus.mobil.feature.data.model.ui.dashboard

import app.kaktus.mobil.network.rest.dto.response.UsageItemResponseDto
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.serialization.Serializable

@Serializable
data class DashboardSpecialUsageGroup(
    override val itemKey: String = "special",
    override val orderKey: Int = Int.MAX_VALUE,
    val items: ImmutableList<SpecialUsageItem>,
) : DashboardItem() {

    companion object {
        /**
         * Keeps only items whose info is marked special, sorts them by category and converts each
         * through SpecialUsageItem.from. Without a "special" sorting key the group gets
         * Int.MAX_VALUE, so it sorts after any entry with a smaller key.
         */
        fun fromUsage(usage: UsageItemResponseDto, sortingKeys: Map<String, Int>): DashboardSpecialUsageGroup {
            return DashboardSpecialUsageGroup(
                itemKey = "special",
                orderKey = sortingKeys["special"] ?: Int.MAX_VALUE,
                items = usage.items
                    .filter { it.info.special }
                    .sortedWith { o1, o2 -> compareValues(o1.category, o2.category) }
                    .map { usageItem ->
                        SpecialUsageItem.from(
                            model = usageItem
                        )
                    }
                    .toImmutableList()
            )
        }
    }
}
