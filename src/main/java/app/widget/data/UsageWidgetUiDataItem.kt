/*
 * Models one usage row for the widgets. A row is built per item of a usage response, or as a
 * zero-valued placeholder for one usage type. All display strings come from UsageType.usageUnit.
 */
package app.widget.data

import text.TitleText
import usage.UsageType
import app.kaktus.mobil.network.rest.dto.common.UsageItemDto
import app.kaktus.mobil.network.rest.dto.response.UsageItemResponseDto

data class UsageWidgetUiDataItem(
    val type: UsageType,
    val productInstanceId: String,
    val isAllNet: Boolean,
    val title: TitleText,
    val remainingUnits: TitleText,
    val totalUnits: TitleText,
    val unitType: TitleText,
    val percentRemaining: Double,
    val showLowWarning: Boolean,
) : WidgetUiDataItem() {
    companion object {
        /**
         * Used when a type has no usage. It has zero units, no product id, 0 percent and no
         * warning.
         */
        fun empty(usageType: UsageType): UsageWidgetUiDataItem {
            return UsageWidgetUiDataItem(
                type = usageType,
                productInstanceId = "",
                isAllNet = true,
                title = usageType.title(),
                remainingUnits = usageType.usageUnit(0, false).shortText,
                totalUnits = usageType.usageUnit(0, false).formatted.completeText,
                unitType = usageType.usageUnit(0, false).label,
                percentRemaining = 0.0,
                showLowWarning = false
            )
        }

        fun fromResponse(usage: UsageItemResponseDto): List<UsageWidgetUiDataItem> {
            return usage.items.map {
                // An item counts as all-net when it is unlimited or in the SSD_DATA category. This
                // local flag drives unit conversion and the percentage only.
                val isAllNet = it.isUnlimited || UsageItemDto.Category.SSD_DATA == it.category
                val usageType = UsageType.fromDto(it.type)
                val remaining = usageType.usageUnit(it.remaining, isAllNet)
                val total = usageType.usageUnit(it.total, isAllNet)
                // Ratio of remaining to total, clamped to 0..1
                val percentRemaining = if (isAllNet)
                    1.0
                else
                    (remaining.amount.toDouble() / total.amount)
                        .coerceIn(0.0..1.0)

                // The stored isAllNet comes from the category alone and is false only for
                // ON_NET_MIN and ON_NET_SMS. The unit strings use it.isUnlimited rather than the
                // local flag. The warning uses a strict test, so 0.2 exactly does not warn.
                UsageWidgetUiDataItem(
                    type = usageType,
                    productInstanceId = it.productInstance.id.orEmpty(),
                    isAllNet = it.category != UsageItemDto.Category.ON_NET_MIN && it.category != UsageItemDto.Category.ON_NET_SMS,
                    title = usageType.title(),
                    remainingUnits = usageType.usageUnit(it.remaining, it.isUnlimited).shortText,
                    totalUnits = usageType.usageUnit(it.total, it.isUnlimited).formatted.completeText,
                    unitType = usageType.usageUnit(it.remaining, it.isUnlimited).label,
                    percentRemaining = percentRemaining,
                    showLowWarning = percentRemaining < 0.2
                )
            }
        }
    }
}
