/*
 * Holds what an order summary screen shows: the rows, the total price and the payment methods,
 * plus text built from the raw amounts. totalPriceText and requireEmailMessage are initialized
 * properties, so they are computed once in the constructor, and copy() recomputes them from the
 * new raw values. The companion turns product characteristics into rows with buildItems and gives
 * an EMPTY instance to start from.
 */
package ordersummary

import app.kaktus.mobil.feature.data.model.ui.product.ProductCharacteristics
import formatting.formatAmount
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import resources.formatStringResource
import app.resources.Res
import text.FormattedText
import text.TextBuilder
import text.TitleText

/**
 * The credit amount stays private and is read through availableCredit, so callers see null when no
 * credit is known.
 */
data class OrderSummaryUiData(
    val items: ImmutableList<OrderSummaryUiDataItem>,
    val totalPriceRaw: Double,
    val availablePaymentMethods: ImmutableList<PaymentMethod>,
    private val creditTotalAmountRaw: Double?,
    val email: String? = null,
    val requireEmailForCardPayment: Boolean = true
) {

    val totalPriceText: TitleText = totalPriceRaw.formatAmount()

    // Shows the formatted credit amount when one is set, otherwise the generic e-mail message
    val requireEmailMessage: TitleText = creditTotalAmountRaw?.let { safe ->
        val formattedAmount = safe.formatAmount()
        formatStringResource(
            Res.string.order_summary_payment_ecom_mail,
            formattedAmount
        )
        formattedAmount
    } ?: TextBuilder.fromResource(
        Res.string.order_summary_payment_ecom_mail_boost_mgm
    )

    /** The price the credit check compares with [availableCredit]. */
    val orderAmount: Double get() = totalPriceRaw

    /** The credit on the account, or null when it could not be loaded. */
    val availableCredit: Double? get() = creditTotalAmountRaw

    companion object {

        /**
         * Credit is 0.0 here, not null, so availableCredit is 0.0 and requireEmailMessage takes
         * the credit-amount branch.
         */
        val EMPTY = OrderSummaryUiData(
            items = persistentListOf(),
            totalPriceRaw = .0,
            availablePaymentMethods = persistentListOf(),
            creditTotalAmountRaw = .0,
        )

        /**
         * Always emits the payment row first, then a length row only when a duration or period is
         * found, so the result has one or two items.
         */
        fun ArrayList<ProductCharacteristics>.buildItems(isTopUp: Boolean): ArrayList<OrderSummaryUiDataItem> {
            val items = ArrayList<OrderSummaryUiDataItem>()

            // The first DurationCharacteristic wins; a PeriodCharacteristic is read only when no
            // duration is present, so a list holding both shows the duration.
            val productDurationLength = filterIsInstance<ProductCharacteristics.DurationCharacteristic>()
                .firstOrNull()?.durationLength
                ?: filterIsInstance<ProductCharacteristics.PeriodCharacteristic>().firstOrNull()?.periodLength

            // With isTopUp true the row shows the reload value and RELOAD icon; with false, the
            // prepaid value and CALENDAR icon.
            items.add(
                OrderSummaryUiDataItem(
                    itemTitle = TextBuilder.fromResource(Res.string.order_summary_item_payment),
                    value = TextBuilder.fromResource(if (isTopUp) Res.string.order_summary_item_reload else Res.string.order_summary_item_prepaid),
                    icon = if (isTopUp) OrderSummaryIcon.RELOAD else OrderSummaryIcon.CALENDAR
                )
            )

            productDurationLength?.also { safeDurationLength ->
                items.add(
                    OrderSummaryUiDataItem(
                        itemTitle = TextBuilder.fromResource(Res.string.order_summary_item_length),
                        value = safeDurationLength.toLabel()
                    )
                )
            }

            return items
        }
    }
}
