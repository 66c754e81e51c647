/*
 * Decodes account values where every field is an optional string defaulting to null, so absent
 * keys never fail decoding and callers must handle null.
 */
package app.kaktus.mobil.network.rest.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class AccountValuesResponseDto(
    val username: String? = null,
    val securityQuestionCode: String? = null,
    val securityQuestionText: String? = null,
    val msisdn: String? = null,
    val contactPhone: String? = null,
    val contactEmail: String? = null,
    val billingEmail: String? = null,
)
