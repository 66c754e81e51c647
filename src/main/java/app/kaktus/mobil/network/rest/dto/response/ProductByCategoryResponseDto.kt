package app.kaktus.mobil.network.rest.dto.response

import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key is capitalised, and with no default a missing key fails decoding.
 */
@Serializable
data class ProductByCategoryResponseDto(
    @SerialName("ProductList") val productList: List<ProductOfferingDto>
) {
    /** Same list as [productList]; the stores read it under this name. */
    val products: List<ProductOfferingDto> get() = productList
}
