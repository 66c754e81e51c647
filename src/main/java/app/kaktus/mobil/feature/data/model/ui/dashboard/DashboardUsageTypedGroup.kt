/*
 * Turns a usage response into dashboard groups, one per usage type. Items whose product offering
 * is hidden are dropped first. The rest are grouped by product offering, and only offerings with
 * exactly one item are kept. Those items are then grouped by usage type and each group gets its
 * order key from sortingKeys.
 */
package app.kaktus.mobil.feature.data.model.ui.dashboard

import app.kaktus.mobil.network.rest.dto.common.UsageItemDto
import app.kaktus.mobil.network.rest.dto.response.UsageItemResponseDto
import usage.UsageType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DashboardUsageTypedGroup(
    val type: UsageType,
    override val itemKey: String = "",
    override val orderKey: Int = Int.MAX_VALUE,
    val usageItems: ImmutableList<UsageItem>
) : DashboardItem() {
    /**
     * Not serialized, so after deserialization it is rebuilt from type rather than read from the
     * stored data.
     */
    @Transient
    val typeInfo = type.title()

    companion object {
        fun createGroups(
            model: UsageItemResponseDto,
            sortingKeys: Map<String, Int>,
            roamingItems: List<UsageItemDto>
        ): ArrayList<DashboardUsageTypedGroup> {
            val allItems = model.items
            val filteredItems = allItems.filter { !it.productOffering.isHidden }
            val packageGroups = filteredItems.groupBy { it.productOffering }

            // keep only items whose product offering has exactly one usage item
            val senglePackages = packageGroups.filter { it.value.size == 1 }.map { it.value.first() }

            // Each usage type becomes one group whose itemKey is the type name. If sortingKeys has
            // no entry for that name, the order key is Int.MAX_VALUE. For example, with
            // sortingKeys {"DATA": 1}, the DATA group gets 1 and every other group gets
            // Int.MAX_VALUE.
            val usageTypedGroups = senglePackages.groupBy { UsageType.fromDto(it.type) }
                .map { (type, items) ->
                    DashboardUsageTypedGroup(
                        type,
                        type.name,
                        sortingKeys[type.name] ?: Int.MAX_VALUE,
                        items
                            .map {
                                // The roaming flag is always false for DATAROAM items. For other
                                // items it is true only when an equal element appears in
                                // roamingItems.
                                UsageItem.fromDto(
                                    it, false, if (it.type == UsageItemDto.Type.DATAROAM) false else it in roamingItems
                                )
                            }
                            .toImmutableList()
                    )
                }
            return ArrayList(usageTypedGroups)
        }
    }
}
