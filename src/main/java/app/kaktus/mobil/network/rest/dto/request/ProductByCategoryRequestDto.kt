/*
 * categories is required and sent as constant names; an empty list still goes out as an empty
 * array.
 */
package app.kaktus.mobil.network.rest.dto.request

import kotlinx.serialization.Serializable

/**
 * Asks for the offerings of the given categories.
 */
@Serializable
data class ProductByCategoryRequestDto(
    val categories: List<Category>,
) {
    @Serializable
    enum class Category {
        VOICE,
        SMS,
        DATA,
        TARIFF,
        FAVORITE_NUMBERS,
        PAYMENT,
        ROAMING,
        ROAMING_PACKAGES,
        REWARD,
    }
}
