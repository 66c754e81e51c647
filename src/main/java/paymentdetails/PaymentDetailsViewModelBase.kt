/*
 * Sealed root of the one-off events the payment-details sheet view model emits.
 */
package paymentdetails

import ui.arch.UiEvent

sealed class PaymentDetailsViewModelBase : UiEvent<BottomSheetPaymentDetailsViewState>
