package zenlavo

import ordersummary.PaymentMethod
import text.TitleText

/**
 * Pairs one payment method with the text shown for it.
 */
data class TariffPaymentMethodItem(
    val description: TitleText,
    val method: PaymentMethod
)
