/*
 * One-off event asking the sheet to open the payment-details link.
 */
package paymentdetails

import text.TextResource

data class OpenPaymentDetailsWebEvent(val url: TextResource) : PaymentDetailsViewModelBase()
