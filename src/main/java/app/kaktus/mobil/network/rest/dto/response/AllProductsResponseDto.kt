/*
 * Decodes a response body that wraps a single ProductAllDto under the "ProductAll" key.
 */
package app.kaktus.mobil.network.rest.dto.response

import app.kaktus.mobil.network.rest.dto.common.ProductAllDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AllProductsResponseDto(
    @SerialName("ProductAll")
    val productAll: ProductAllDto,
)
