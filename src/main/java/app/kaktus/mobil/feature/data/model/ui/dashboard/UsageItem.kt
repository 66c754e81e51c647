/*
 * Builds a dashboard usage counter from a usage DTO. The type and title come from the DTO, the
 * amount goes through the type's usage unit, and the two display flags come from the caller.
 */
package app.kaktus.mobil.feature.data.model.ui.dashboard

import app.kaktus.mobil.feature.data.model.ui.common.UsageUnit
import app.kaktus.mobil.network.rest.dto.common.UsageItemDto
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import text.TitleText
import text.toText
import usage.UsageType

/**
 * One usage counter as the dashboard lists it: what is left of which product. Items of a bundle
 * draw their icon in one colour ([monochromeIcon]); [isRoaming] marks a counter that is also used
 * while roaming.
 */
@Serializable
data class UsageItem(
    val type: UsageType,
    @Contextual val title: TitleText,
    val usageUnit: UsageUnit,
    val sortKey: Int?,
    val monochromeIcon: Boolean,
    val isRoaming: Boolean,
) {
    companion object {
        /**
         * monochromeIcon and isRoaming are not read from the DTO, so the caller decides them for
         * each item.
         */
        fun fromDto(itemDto: UsageItemDto, monochromeIcon: Boolean, isRoaming: Boolean): UsageItem {
            val type = UsageType.fromDto(itemDto.type)
            // sortKey takes the DTO's sortOrder as it is, null included. The unlimited flag goes
            // into the unit along with the remaining amount.
            return UsageItem(
                type = type,
                title = itemDto.productOffering.name.toText(),
                usageUnit = type.usageUnit(itemDto.remaining, itemDto.isUnlimited),
                sortKey = itemDto.sortOrder,
                monochromeIcon = monochromeIcon,
                isRoaming = isRoaming,
            )
        }
    }
}
