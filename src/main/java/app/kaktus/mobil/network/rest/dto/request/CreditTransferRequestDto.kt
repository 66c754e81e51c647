/*
 * Serializable request body for transferring a credit amount to a target MSISDN.
 */
package app.kaktus.mobil.network.rest.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class CreditTransferRequestDto(
    val targetMsisdn: String,
    val amount: Double
)
