/*
 * Immutable sheet state; the view model swaps the default text for the argument's text at start.
 */
package app.ui.bottomsheetonlinepaymentinfo

internal data class BottomSheetOnlinePaymentInfoViewState(
    val text: String = "",
)
