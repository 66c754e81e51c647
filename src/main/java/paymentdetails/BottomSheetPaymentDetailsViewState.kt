/*
 * State for the sheet, holding only a string field that defaults to empty.
 */
package paymentdetails

data class BottomSheetPaymentDetailsViewState(val stub: String = "")
