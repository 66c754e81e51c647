/*
 * Event telling the screen to open a payment page by URL.
 */
package garrarex

data class OpenPaymentOnWebEvent(
    public val url: String,
) : OrderSummaryEvent()
