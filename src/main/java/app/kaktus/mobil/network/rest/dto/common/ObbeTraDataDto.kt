package app.kaktus.mobil.network.rest.dto.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields are required; the item list comes from JSON key "responseVec".
 */
@Serializable
data class ObbeTraDataDto(
    val cursor: PagingCursorDto,
    @SerialName("responseVec") val obbeTraItems: List<ObbeTraItemDto>
) {
    // Callers read the same fields under the names below.
    val items: List<ObbeTraItemDto> get() = obbeTraItems
    val paging: PagingCursorDto get() = cursor
}
