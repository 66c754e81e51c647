/*
 * Runs the card payment screen. State is held in uiState, and one-off events go out through
 * effects. On creation it loads the payment product into state. When the screen is reopened after
 * a finished payment, it sets the transaction status from the args and reloads online payment
 * data. Each user action either edits state or starts a use case, and every use-case failure is
 * passed to the menu navigator's updateView.
 */
package app.lordalin

import shared.ProductQuery
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.lordalin.LordaLinArgs
import app.navigation.menu.MenuNavigator
import billingemail.GetOnlinePaymentUiDataCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ordersummary.OrderSummaryAction
import ordersummary.PaymentMethod
import payment.PaymentStatus
import solrovel.GetPaymentMethodProductCase as PaymentMethodProductCase
import cyvirio.ActivateProductCase
import resources.Strings
import ui.arch.SharedViewModel
import ui.arch.update
import usecase.UseCase
import text.resourceText as textOf

internal class LordaLinViewModel(
    private val args: LordaLinArgs,
    paymentProductCase: PaymentMethodProductCase,
    private val navigator: SignedInNavigator,
    val cardRepository: GetOnlinePaymentUiDataCase,
    private val eventHandler: MenuNavigator,
    private val paymentUseCase: ActivateProductCase
    ) : SharedViewModel<LordaLinState, ScreenComponent>(),
    LordaLinActions  {
    /**
     * Starts from a default LordaLinState. SetupScreenComponent exposes this same flow as its
     * uiState.
     */
    val uiState: MutableStateFlow<LordaLinState> = MutableStateFlow(LordaLinState())

    /** One-off events for the screen. */
    val effects: Flow<ScreenComponent> get() = uiEventSource

    override val tag: String = "LordaLinViewModel"

    init {
        // While product is still null, onPayClicked passes its confirmation check but starts no
        // payment.
        paymentProductCase.executeFlow(PaymentMethodProductCase.Args(), onError = { eventHandler.updateView(view = it) }, onNext = { uiState.update { copy(product = it.paymentProduct()) } })
        logger.d { "Payment successful ${args.isPaymentFinished} ${args.isPaymentSuccessful}" }
        // The status comes from the args. For example, isPaymentFinished true with
        // isPaymentSuccessful false stores PaymentStatus.ERROR.
        if (args.isPaymentFinished) {
            uiState.update {
                copy(
                    transactionStatus = if (args.isPaymentSuccessful) PaymentStatus.SUCCESS else PaymentStatus.ERROR,
                )
            }
            // reload = true asks for fresh data after the payment. The result is not stored in
            // state; only a failure reaches the navigator.
            cardRepository.executeFlow(GetOnlinePaymentUiDataCase.Args(reload = true), onError = { eventHandler.updateView(view = it) })
        }

        // This is checked independently of the payment flags, so both can apply on the same
        // creation.
        if (args.showDeactivationMessage) {
            uiState.update { copy(isDeactivationMessageVisible = true) }
        }
    }

    override fun setProcessing(isProcessing: Boolean) {
        // Also clears errorMessage, so a confirmation error left from an earlier click disappears
        // once processing is set.
        uiState.update { copy(isProcessing = isProcessing, errorMessage = null) }
    }

    override fun onPayClicked() {
        // Only onCardValueChange sets isConfirmed. An empty or blank card value keeps it false, so
        // the click shows paymentConfirmationRequired instead of paying.
        if (!uiState.value.isConfirmed) {
            uiState.update { copy(errorMessage = textOf(Strings.paymentConfirmationRequired)) }
            return
        }
        // If no product has loaded yet, the click does nothing and shows no message.
        uiState.value.product?.let { product ->
            paymentUseCase.executeFlow(
                ActivateProductCase.Args(
                    productId = product.id,
                    productQuery = ProductQuery.PAYMENT,
                    paymentMethod = PaymentMethod.CARD,
                    paymentMethodId = args.paymentMethodId,
                    isPaymentSelected = true,
                ),
                onError = { eventHandler.updateView(view = it) },
                // A card payment goes on in the browser; the payment's return link reopens the screen.
                onNext = { action -> if (action is OrderSummaryAction.OrderSummaryRedirection) sendUiEvent(OpenPaymentOnWebEvent(action.url)) },
            )
        }
    }

    /** Runs this use case for [args]; its result is not kept, and a failure goes to [onError]. */
    private fun <A, T> UseCase<A, T>.executeFlow(args: A, onError: (Throwable) -> Unit) =
        startStateFlow(this, args) { this.onError = onError }

    /** [executeFlow] that also hands the result to [onNext]. */
    private fun <A, T> UseCase<A, T>.executeFlow(args: A, onError: (Throwable) -> Unit, onNext: (T) -> Unit) =
        startStateFlow(this, args) {
            // The two-argument executeFlow sets only onError. This overload also wires onNext.
            this.onNext = onNext
            this.onError = onError
        }

    /**
     * Back goes through the menu navigator, while close goes through SignedInNavigator.
     */
    override fun onBackPressed() {
        eventHandler.navigateBack()
    }

    override fun onErrorDismissed() {
        // Clears only paymentError. errorMessage is cleared instead by setProcessing and
        // onCardValueChange.
        uiState.update { copy(paymentError = null) }
    }

    override fun onCloseClicked() {
        navigator.close()
    }

    /**
     * For example, a value of only spaces is stored as cardValue but leaves isConfirmed false.
     */
    override fun onCardValueChange(value: String) {
        // Filling in the card field is the confirmation onPayClicked asks for.
        uiState.update { copy(cardValue = value, isConfirmed = value.isNotBlank(), errorMessage = null) }
    }

    override fun onLinkClick() {
        navigator.showPaymentDetails()
    }
}
