/*
 * User actions reported by the order summary screen. The view model implements them all by
 * updating view state, navigating or starting use cases.
 */
package garrarex

import ordersummary.PaymentMethod

interface OrderSummaryCallbacks {
    fun onPaymentMethodSelected(paymentMethod: PaymentMethod): Unit

    fun onEmailChanged(email: String): Unit

    fun onBackClicked(): Unit

    fun onSaveCardChanged(isSaved: Boolean): Unit

    fun onConfirmClicked(): Unit

    fun onRefreshRequested(): Unit

    fun onErrorDialogDismissed(): Unit

    fun onRetryClicked(): Unit

    fun onPayClicked(): Unit
}
