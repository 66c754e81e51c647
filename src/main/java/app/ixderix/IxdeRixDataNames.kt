package app.ixderix

import app.kaktus.mobil.network.rest.dto.common.LinkedMsisdnDto
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.mobil.network.rest.dto.response.CreditResponseDto
import app.kaktus.mobil.network.rest.dto.response.LinkedMsisdnResponseDto
import app.kaktus.mobil.network.rest.dto.response.OcpStatusAllResponse
import co.touchlab.kermit.Logger
import credit.IxdeRixData

/** The linked lines of the customer. */
internal val LinkedMsisdnResponseDto.items: List<LinkedMsisdnDto> get() = linkedMsisdns

/** A linked line is keyed by its contact id, the id the selected-line storage keeps. */
internal val LinkedMsisdnDto.key: String get() = contactId

/** Logs a failure with its message. */
internal fun Logger.e(error: Throwable) = e(error) { error.message.orEmpty() }

/**
 * [IxdeRixData.create] under the names the top-up data case passes: the account's number is the
 * number shown, the reward subscriptions are the bonuses.
 */
internal fun IxdeRixData.Companion.create(
    credit: CreditResponseDto?,
    ocpStatus: OcpStatusAllResponse?,
    accountMsisdn: String,
    subscriptions: List<ProductOfferingDto>,
): IxdeRixData = create(creditDto = credit, ocpStatus = ocpStatus, calsaNia = subscriptions, currentPhoneNumber = accountMsisdn)
