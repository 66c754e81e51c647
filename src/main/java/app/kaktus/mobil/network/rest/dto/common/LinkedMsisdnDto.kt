package app.kaktus.mobil.network.rest.dto.common

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if either is absent.
 */
@Serializable
data class LinkedMsisdnDto(
    val msisdn: String,
    val contactId: String
) {
    /** The line's account id is its contact id. */
    val accountId: String get() = contactId
}
