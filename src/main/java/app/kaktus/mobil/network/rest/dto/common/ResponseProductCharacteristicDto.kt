package app.kaktus.mobil.network.rest.dto.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import productcharacteristic.ProductCharacteristicId

/**
 * Every field has a default, so absent JSON keys decode to an UNKNOWN id or null texts instead of
 * failing.
 */
@Serializable
data class ResponseProductCharacteristicDto(
    @SerialName("id")
    val id: ProductCharacteristicId = ProductCharacteristicId.UNKNOWN,
    @SerialName("name_CZ")
    val nameCz: String? = null,
    @SerialName("value_CZ")
    val valueCz: String? = null,
    @SerialName("name_EN")
    val nameEn: String? = null,
    @SerialName("value_EN")
    val valueEn: String? = null,
    @SerialName("unit")
    val unit: String? = null,
)
