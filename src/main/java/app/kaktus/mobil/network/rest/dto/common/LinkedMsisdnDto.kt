package app.kaktus.mobil.network.rest.dto.common

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if either is absent.
 */
@Serializable
data class LinkedMsisdnDto(
    val msisdn: String,
    val contactId: String
)
