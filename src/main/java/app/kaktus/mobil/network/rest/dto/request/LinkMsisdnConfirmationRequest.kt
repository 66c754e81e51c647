/*
 * Serializable request pairing a nonce with an otp, both required strings.
 */
package app.kaktus.mobil.network.rest.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class LinkMsisdnConfirmationRequest(
    val nonce: String,
    val otp: String
)
