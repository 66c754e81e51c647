package ui.missingpayment

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import kotlinx.coroutines.flow.MutableStateFlow
import ui.arch.SharedViewModel

/**
 * The prompt that the tariff has no payment method: back closes it, continue leads to the payment
 * details, where a card is added.
 */
class CalmeFenViewModel(
    private val navigator: SignedInNavigator,
) : SharedViewModel<CalmeFenViewState, BaseCalmeFenComponent>(), CalmeFenCallbacks {

    val stateFlow = MutableStateFlow(CalmeFenViewState)

    val eventChannel = uiEventSource

    override fun onBack() {
        navigator.closeScreen()
    }

    override fun onContinue() {
        navigator.closeScreen()
        navigator.showPaymentDetails()
    }
}

/** The prompt shows fixed texts, so its state holds nothing that changes. */
data object CalmeFenViewState
