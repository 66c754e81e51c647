/*
 * Carries a serializable response whose required consentList field holds ConsentItemDto entries.
 */
package app.kaktus.mobil.network.rest.dto.response

import app.kaktus.mobil.network.rest.dto.common.ConsentItemDto
import kotlinx.serialization.Serializable

@Serializable
data class ConsentResponseDto(
    val consentList: List<ConsentItemDto>
)
