/*
 * Loads the prompt's texts when the view model is created and exposes one state flow. Back runs a
 * request and navigates only after it succeeds; continue navigates at once. The initial load and
 * the back request keep separate loading statuses but share errorLayout.
 */
package ui.missingpayment

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.missingpayment.domain.GetCalmeFenDataCase
import app.missingpayment.domain.MarkAsShownCalmeFenCase
import errors.ErrorMessageMapper
import kotlinx.coroutines.flow.MutableStateFlow
import paymentui.CalmeFenUiData
import ui.arch.SharedViewModel
import ui.error.UiError
import usage.LoadingStatus

/**
 * The prompt that the tariff has no payment method: back records that it was shown and closes it,
 * continue leads to the payment details, where a card is added.
 */
class CalmeFenViewModel(
    val navigator: SignedInNavigator,
    getCalmeFenDataCase: GetCalmeFenDataCase,
    private val markAsShownCalmeFenCase: MarkAsShownCalmeFenCase,
) : SharedViewModel<CalmeFenViewState, BaseCalmeFenComponent>(), CalmeFenCallbacks {

    /**
     * Starts idle with no error, holding CalmeFenUiData.EMPTY until the load succeeds.
     */
    val state = MutableStateFlow(CalmeFenViewState())

    /**
     * The same flow object as state under a second name, so a write through either shows in both.
     */
    val stateFlow = state

    val eventChannel = uiEventSource

    init {
        // The texts are built around the tariff's name, loaded once when the prompt opens.
        startStateFlowNoArgs(getCalmeFenDataCase) {
            // A new load clears any earlier error.
            onStart = { state.value = state.value.copy(loadingStatus = LoadingStatus.LOADING, errorLayout = null) }
            onNext = { state.value = state.value.copy(loadingStatus = LoadingStatus.IDLE, errorLayout = null, missingPaymentData = it) }
            // Data already loaded is kept; only the status and the error change.
            onError = { state.value = state.value.copy(loadingStatus = LoadingStatus.IDLE, errorLayout = ErrorMessageMapper.map(it)) }
        }
    }

    override fun onBack() {
        // The prompt closes only once it is recorded as shown, so it is not offered again.
        startStateFlowNoArgs(markAsShownCalmeFenCase) {
            // Uses requestLoadingStatus, so the status of the texts' load is left alone.
            onStart = { state.value = state.value.copy(requestLoadingStatus = LoadingStatus.LOADING) }
            onNext = {
                state.value = state.value.copy(requestLoadingStatus = LoadingStatus.IDLE, errorLayout = null)
                navigator.goBack()
            }
            // The prompt stays open and shows the error, and back can be pressed again to retry.
            onError = { state.value = state.value.copy(requestLoadingStatus = LoadingStatus.IDLE, errorLayout = ErrorMessageMapper.map(it)) }
        }
    }

    /**
     * Does not mark the prompt as shown; only onBack records that.
     */
    override fun onContinue() {
        navigator.closeScreen()
        navigator.showPaymentDetails()
    }
}

/**
 * The prompt's texts ([missingPaymentData]), their loading and load error, and the loading of the
 * request that records the prompt as shown.
 */
data class CalmeFenViewState(
    val loadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val errorLayout: UiError? = null,
    val missingPaymentData: CalmeFenUiData = CalmeFenUiData.EMPTY,
    val requestLoadingStatus: LoadingStatus = LoadingStatus.IDLE,
) {
    /** [copy] under the name the dashboard's callbacks give the load error. */
    fun copy(loadingStatus: LoadingStatus = this.loadingStatus, error: UiError?): CalmeFenViewState =
        copy(loadingStatus = loadingStatus, errorLayout = error)
}
