/*
 * Read-only aliases over product and account DTOs for the order summary. It also maps payment
 * methods to payment types and builds the summary rows. buildItems copies the characteristics into
 * an ArrayList and runs the list-receiver buildItems on that copy, so the caller's list stays
 * untouched.
 */
package cyvirio

import app.kaktus.mobil.feature.data.model.ui.product.ProductCharacteristics
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.mobil.network.rest.dto.response.AccountValuesResponseDto
import ordersummary.OrderSummaryUiData
import ordersummary.OrderSummaryUiDataItem
import ordersummary.PaymentMethod
import types.PaymentType

// The order summary reads these fields under the names below.

internal val ProductOfferingDto.isRecurring: Boolean get() = recurrent

/** The wallet payment method counts as [PaymentType.OTHER]. */
internal val ProductOfferingDto.paymentTypes: List<PaymentType>
    get() = paymentMethods.map {
        // This when is used as an expression, so it must stay exhaustive: a new PaymentMethod does
        // not compile until it is mapped here.
        when (it) {
            PaymentMethod.CREDIT -> PaymentType.CREDIT
            PaymentMethod.CARD -> PaymentType.CARD
            // Order is kept while wallet payment is folded into OTHER, e.g. [CARD,
            // APPLE_GOOGLE_PAY] becomes [CARD, OTHER].
            PaymentMethod.APPLE_GOOGLE_PAY -> PaymentType.OTHER
        }
    }

/** The account's own e-mail is its billing e-mail. */
internal val AccountValuesResponseDto.email: String? get() = billingEmail

/**
 * The characteristic's text is its string field.
 */
internal val ProductCharacteristics.SlowedSpeedInFUPCharacteristic.text: String get() = string

/** The shared rows (payment, length); a recurring product is paid as a reload. */
internal fun OrderSummaryUiData.Companion.buildItems(
    characteristics: List<ProductCharacteristics>,
    isTopUp: Boolean
): List<OrderSummaryUiDataItem> = ArrayList(characteristics).buildItems(isTopUp)
