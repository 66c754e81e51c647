/*
 * Serializable payload with one required msisdn string, so kotlinx decoding fails when that key is
 * missing.
 */
package app.kaktus.mobil.network.rest.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class UpdateContactPhoneRequestDto(
    val msisdn: String,
)
