/*
 * Serializable consent entry; a missing consentType decodes as UNKNOWN and displayValue as null.
 */
package app.kaktus.mobil.network.rest.dto.common

import consent.ConsentType
import kotlinx.serialization.Serializable

@Serializable
data class ConsentItemDto(
    val consentType: ConsentType = ConsentType.UNKNOWN,
    val approval: Boolean,
    val displayValue: String? = null
)
