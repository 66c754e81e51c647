/*
 * Abstract base for the sheet's one-off UI events, typed to its view state.
 */
package app.ui.bottomsheetonlinepaymentinfo

import ui.arch.UiEvent

internal abstract class BottomSheetOnlinePaymentInfoModel : UiEvent<BottomSheetOnlinePaymentInfoViewState>
