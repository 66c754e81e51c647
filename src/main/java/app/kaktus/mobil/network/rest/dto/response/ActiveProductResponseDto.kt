/*
 * Wraps an optional list of ProductOfferingDto, which stays null rather than empty when the key is
 * absent.
 */
package app.kaktus.mobil.network.rest.dto.response

import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import kotlinx.serialization.Serializable

@Serializable
data class ActiveProductResponseDto(
    val productList: List<ProductOfferingDto>? = null,
)
