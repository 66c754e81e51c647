/*
 * Keeps the sheet's text in a state flow that is seeded from the arguments at construction. It
 * exposes the inherited event source as stateStore, and on dismiss it closes the sheet through the
 * signed-in navigator.
 */
package app.ui.bottomsheetonlinepaymentinfo

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.bottomsheetonlinepaymentinfo.BottomSheetOnlinePaymentInfoArgs
import ui.arch.SharedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import ui.arch.update

internal class BottomSheetOnlinePaymentInfoViewModel(
    args: BottomSheetOnlinePaymentInfoArgs,
    private val router: SignedInNavigator,
) : SharedViewModel<BottomSheetOnlinePaymentInfoViewState, BottomSheetOnlinePaymentInfoModel>(),
    BottomSheetOnlinePaymentInfoListener {
    override val tag = "BottomSheetOnlinePaymentInfoViewModel"

    /** One-off events for the sheet, read by the component. */
    val stateStore get() = uiEventSource

    val mutableState: MutableStateFlow<BottomSheetOnlinePaymentInfoViewState> =
        MutableStateFlow(BottomSheetOnlinePaymentInfoViewState())

    init {
        // Replaces the default text with args.text via copy, so the first value any collector
        // reads already holds it.
        mutableState.update { copy(text = args.text) }
    }

    override fun dismiss() {
        router.close()
    }
}
