package quavomex

import app.kaktus.mobil.network.rest.dto.request.CreditTransferRequestDto

/**
 * The transfer request under the names the send-credit use case gives its fields: the receiving
 * number and the amount of credit.
 */
internal fun CreditTransferRequestDto(target: String, credits: Double): CreditTransferRequestDto =
    CreditTransferRequestDto(targetMsisdn = target, amount = credits)
