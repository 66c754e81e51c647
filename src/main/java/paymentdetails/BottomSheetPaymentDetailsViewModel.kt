/*
 * Backs the payment-details bottom sheet. Dismissal goes straight to the navigator. A tap on the
 * details link is sent as a one-off OpenPaymentDetailsWebEvent through the event source. The state
 * carries nothing the sheet reads.
 */
package paymentdetails

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.resources.ResourceRefs
import kotlinx.coroutines.flow.MutableStateFlow
import text.TextBuilder
import ui.arch.SharedViewModel

class BottomSheetPaymentDetailsViewModel(
    private val navigator: SignedInNavigator
) : SharedViewModel<BottomSheetPaymentDetailsViewState, PaymentDetailsViewModelBase>(),
    PaymentDetailsActions {

    val uiState: MutableStateFlow<BottomSheetPaymentDetailsViewState> =
        MutableStateFlow(value = BottomSheetPaymentDetailsViewState())
    override val tag: String = "BottomSheetPaymentDetailsViewModel"

    /** One-off events for the sheet, read by the component. */
    val uiEvents get() = uiEventSource

    override fun onDismiss() {
        navigator.dismiss()
    }

    override fun onPaymentDetailsClick() {
        // The link is passed as a resource reference rather than a resolved string, so resolving
        // it is left to whoever handles the event.
        sendUiEvent(event = OpenPaymentDetailsWebEvent(url = TextBuilder.fromResource(resourceReference = ResourceRefs.bottom_sheet_payment_details_learn_more_link)))
    }
}
