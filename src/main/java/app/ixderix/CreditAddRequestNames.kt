package app.ixderix

import app.kaktus.mobil.network.rest.dto.request.CreditAddRequestDto

/**
 * The names the top-up case builds the request under: the number to top up and whether the card
 * is saved for one-click payment.
 */
fun CreditAddRequestDto(amount: Double, msisdn: String, saveCardCustomer: Boolean): CreditAddRequestDto =
    CreditAddRequestDto(amount, msisdn, saveCardCustomer)
