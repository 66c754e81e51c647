/*
 * Serializable request body that wraps a list of consent items in consentList.
 */
package app.kaktus.mobil.network.rest.dto.request

import app.kaktus.mobil.network.rest.dto.common.ConsentItemDto
import kotlinx.serialization.Serializable

@Serializable
data class UpdateConsentRequestDto(
    val consentList: List<ConsentItemDto>
)
