/*
 * Pairs product offerings with usage items; decoding needs both keys, since neither list has a
 * default.
 */
package app.kaktus.mobil.network.rest.dto.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductAllDto(
    @SerialName("ProductList") val productList: List<ProductOfferingDto>,
    @SerialName("UsageItemList") val usageItemList: List<UsageItemDto>,
)
