/*
 * Forwarding getters that expose server DTO fields under the names the online payment mapping
 * reads; paygDate is null whenever billingDate is.
 */
package ui.payment

import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.mobil.network.rest.dto.common.UsageItemDto
import app.kaktus.mobil.network.rest.dto.response.AccountValuesResponseDto
import kotlinx.datetime.Instant
import ordersummary.PaymentMethod

// Names the online payment mapping reads the server's data under.

/** The tariff's next payment is the billing date of its product. */
internal val UsageItemDto.paygDate: Instant? get() = productOffering.billingDate

/**
 * The offering's paymentMethods, typed as order summary PaymentMethod values.
 */
internal val ProductOfferingDto.paymentTypes: List<PaymentMethod> get() = paymentMethods

/** Payment confirmations go to the billing address. */
internal val AccountValuesResponseDto.email: String? get() = billingEmail
