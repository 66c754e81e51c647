/*
 * Callbacks the sheet's UI invokes; BottomSheetPaymentDetailsViewModel implements both of them.
 */
package paymentdetails

interface PaymentDetailsActions {
    fun onDismiss()
    fun onPaymentDetailsClick()
}
