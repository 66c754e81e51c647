package app.kaktus.mobil.network.rest.dto.response

import app.kaktus.mobil.network.rest.dto.common.CreditItemDto
import kotlinx.serialization.Serializable

/**
 * Renaming creditList changes the expected JSON key. An empty array decodes to an empty list.
 */
@Serializable
data class CreditResponseDto(
    val creditList: List<CreditItemDto>
) {
    /** Same list as [creditList]; some callers read it under this name. */
    val items: List<CreditItemDto> get() = creditList
}
