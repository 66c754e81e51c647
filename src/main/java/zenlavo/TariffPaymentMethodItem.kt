package zenlavo

import ordersummary.PaymentMethod
import text.TitleText

/**
 * Pairs one payment method with the text shown for it.
 */
data class TariffPaymentMethodItem(
    val description: TitleText,
    val method: PaymentMethod
) {
    companion object {
        /** The tariff item's names: the payment text and the method it is paid with. */
        operator fun invoke(formattedTitle: TitleText, paidByCard: PaymentMethod): TariffPaymentMethodItem =
            TariffPaymentMethodItem(formattedTitle, paidByCard)
    }
}
