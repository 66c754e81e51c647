/*
 * Extension names over the consent response DTOs: a reader for the response's list, a reader for
 * each item's type, and a builder that wraps a list in a new response.
 */
package consents2

import app.kaktus.mobil.network.rest.dto.common.ConsentItemDto
import app.kaktus.mobil.network.rest.dto.response.ConsentResponseDto
import consent.ConsentType

// Names the consents use cases read and build the consents payload by.

internal val ConsentResponseDto.consents: List<ConsentItemDto> get() = consentList

internal val ConsentItemDto.type: ConsentType get() = consentType

internal fun ConsentResponseDto(consents: List<ConsentItemDto>) = ConsentResponseDto(consentList = consents)
