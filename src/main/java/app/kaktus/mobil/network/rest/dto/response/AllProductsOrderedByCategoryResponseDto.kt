/*
 * Decodes a response that groups products under five fixed JSON keys, each into the same
 * ProductAllDto shape.
 */
package app.kaktus.mobil.network.rest.dto.response

import app.kaktus.mobil.network.rest.dto.common.ProductAllDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so a body missing any of the five keys fails decoding.
 */
@Serializable
data class AllProductsOrderedByCategoryResponseDto(
    @SerialName("Voice")
    val voice: ProductAllDto,

    @SerialName("SMS")
    val sms: ProductAllDto,

    @SerialName("data")
    val data: ProductAllDto,

    @SerialName("Data-roaming")
    val dataRoaming: ProductAllDto,

    @SerialName("Credit")
    val credit: ProductAllDto,
)
