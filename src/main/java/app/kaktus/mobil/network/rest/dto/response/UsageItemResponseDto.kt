package app.kaktus.mobil.network.rest.dto.response

import app.kaktus.mobil.network.rest.dto.common.UsageItemDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing UsageItemList key fails decoding because the property has no default.
 */
@Serializable
data class UsageItemResponseDto(
    @SerialName("UsageItemList")
    val usageItemList: List<UsageItemDto>,
) {
    // Same list as [usageItemList]; callers read it under these names.
    val items: List<UsageItemDto> get() = usageItemList
    val usage: List<UsageItemDto> get() = usageItemList
}
