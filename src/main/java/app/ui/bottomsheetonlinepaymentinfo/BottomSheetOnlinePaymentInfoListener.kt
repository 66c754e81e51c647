/*
 * Close action for the sheet; the view model implements it through the router.
 */
package app.ui.bottomsheetonlinepaymentinfo

internal interface BottomSheetOnlinePaymentInfoListener {
    fun dismiss()
}
