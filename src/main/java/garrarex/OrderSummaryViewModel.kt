/*
 * Drives the order summary screen by loading order data into a flow of view state, checking the
 * chosen payment method before paying, and reporting the outcome to the caller. Each load goes
 * through loadOrderSummary, whose handler keeps the order amount and credit that onPayClicked
 * checks. Paying either sends an OpenPaymentOnWebEvent or refreshes data and then shows success.
 * onConfirmClicked returns the shown outcome through the arguments' order status before closing.
 */
package garrarex

import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.ordersummary.OrderSummaryArgs
import kotlinx.coroutines.flow.MutableStateFlow
import ordersummary.OrderSummaryUiData
import ordersummary.OrderSummaryAction
import ordersummary.PaymentMethod
import payment.PaymentScreenState
import shared.ProductQuery
import cyvirio.ActivateProductCase
import cyvirio.GetOrderSummaryDataCase
import cyvirio.RefreshDataAfterModificationCase
import app.resources.ResourceRefs
import text.TextBuilder
import ui.arch.SharedViewModel
import validation.EmailValidator

class OrderSummaryViewModel(
    args: OrderSummaryArgs,
    val loadOrderUseCase: GetOrderSummaryDataCase,
    val payOrderUseCase: ActivateProductCase,
    val router: SignedInNavigator,
    val loadPaymentMethodsUseCase: RefreshDataAfterModificationCase,
    val emailValidator: EmailValidator
) : SharedViewModel<OrderSummaryViewState, OrderSummaryEvent>(), OrderSummaryCallbacks {
    public val args: OrderSummaryArgs = args
    /**
     * orderAmount and availableCredit are set by each successful order load and stay null until
     * then.
     */
    var orderAmount: Double? = null
    var availableCredit: Double? = null
    public val viewState: MutableStateFlow<OrderSummaryViewState> = MutableStateFlow(OrderSummaryViewState())
    override val tag: String = "OrderSummaryViewModel"
    /**
     * Order data is always loaded, as a refresh directly after a payment. The outcome screen is
     * shown from the payment result passed in.
     */
    init {
        this.loadOrderSummary(isRefresh = false, isDirectlyAfterPayment = args.isAfterPayment)
        if (args.isAfterPayment) {
            viewState.value = viewState.value.copy(
                paymentScreenState = if (this.args.isPaymentSuccessful) PaymentScreenState.SUCCESS else PaymentScreenState.ERROR
            )
        }

        // After a payment, data for the product type is also refreshed through the refresh use
        // case, and its result is ignored here.
        if (args.isAfterPayment) {
            startStateFlow(
                useCase = loadPaymentMethodsUseCase,
                arguments = RefreshDataAfterModificationCase.Args(args.productType),
                resultHandler = { }
            )
        }
    }

    /**
     * Clears the method and email errors, since both depend on the chosen method. A card error
     * stays until the save-card switch changes.
     */
    override fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
        viewState.value = viewState.value.copy(
            selectedPaymentMethod = paymentMethod,
            paymentMethodError = null,
            emailError = null
        )
    }

    /**
     * The saved-card requirement is set before loading, and only for tariffs. Both a user refresh
     * and a post-payment load ask for fresh data. On success OrderDataUpdate resets the selection
     * and email from the loaded data, and the amounts are kept for the credit check.
     */
    public fun loadOrderSummary(isRefresh: Boolean, isDirectlyAfterPayment: Boolean) {
        viewState.value = viewState.value.copy(
            requireSavedCard = (args.productType == ProductQuery.TARIFF)
        )

        this.startStateFlow(
            useCase = loadOrderUseCase,
            arguments = GetOrderSummaryDataCase.Args(
                product = args.product,
                productType = args.productType,
                isRefresh = (isRefresh || isDirectlyAfterPayment),
                showPackageName = args.showPackageName
            ),
            resultHandler = {
                result: OrderSummaryUiData ->
                viewState.value = OrderDataUpdate(result, this)(viewState.value)
                this.orderAmount = result.orderAmount
                this.availableCredit = result.availableCredit
            }
        )
    }

    /**
     * The error clears on edit and shows again only on the next pay attempt.
     */
    override fun onEmailChanged(email: String) {
        viewState.value = viewState.value.copy(
            email = email,
            emailError = null
        )
    }

    override fun onBackClicked() {
        router.navigateBack()
    }

    override fun onSaveCardChanged(isSaved: Boolean) {
        viewState.value = viewState.value.copy(
            cardError = null,
            isCardSaved = isSaved
        )
    }

    /**
     * Reports the shown outcome to the order status holder, if one was passed, and then closes.
     * NOT_PAID writes null, while SUCCESS and ERROR map to the matching OrderStatus.
     */
    override fun onConfirmClicked() {
        val args = args
        when (viewState.value.paymentScreenState) {
            PaymentScreenState.NOT_PAID -> args.orderStatus?.value = null
            PaymentScreenState.SUCCESS -> args.orderStatus?.value = OrderStatus.SUCCESS
            PaymentScreenState.ERROR -> args.orderStatus?.value = OrderStatus.ERROR
        }
        router.closeOrderSummary()
    }

    override fun onRefreshRequested() {
        loadOrderSummary(isRefresh = true, isDirectlyAfterPayment = false)
    }

    override fun onErrorDialogDismissed() {
        viewState.value = viewState.value.copy(
            errorDialog = null
        )
    }

    /**
     * Unlike a refresh, a retry does not ask the use case for fresh data.
     */
    override fun onRetryClicked() {
        loadOrderSummary(isRefresh = false, isDirectlyAfterPayment = false)
    }

    /**
     * Runs every check before returning, so all applicable errors show together, and any failed
     * check stops the payment.
     */
    override fun onPayClicked() {
        var isValid = true
        val currState = viewState.value
        if (currState.selectedPaymentMethod == PaymentMethod.CREDIT) {
            // Missing amounts count as 0.0. For example, 5.0 available against 10.0 fails, while
            // two unloaded amounts pass.
            val available = (availableCredit ?: 0.0)
            val required = (orderAmount ?: 0.0)
            if (available < required) {
                viewState.value = viewState.value.copy(
                    paymentMethodError = TextBuilder.fromResource(ResourceRefs.notEnoughCreditError)
                )

                isValid = false
            }
        }

        val email = currState.email
        // Carries a failed credit check into the checks below.
        var localIsValid = isValid
        val requireEmail = currState.requireEmailForCardPayment
        val method = currState.selectedPaymentMethod
        // Email checks apply only when card payment requires an email and CARD is chosen.
        if (requireEmail) {
            val isValidEmail = emailValidator.pattern.matches(email)
            if (!isValidEmail && method == PaymentMethod.CARD) {
                viewState.value = viewState.value.copy(
                    emailError = TextBuilder.fromResource(ResourceRefs.invalidEmailError)
                )
                localIsValid = false
            }
        }

        // Runs after the pattern check, so for a blank email its message replaces any
        // invalid-email message.
        if (requireEmail && email.isBlank() && method == PaymentMethod.CARD) {
            viewState.value = viewState.value.copy(
                emailError = TextBuilder.fromResource(ResourceRefs.emptyEmailError)
            )
            localIsValid = false
        }

        // Tariffs need the card to be saved before paying by card.
        if (currState.requireSavedCard && !currState.isCardSaved && method == PaymentMethod.CARD) {
            val value = ResourceRefs.cardNotSavedError
            localIsValid = false
            viewState.value = viewState.value.copy(
                cardError = TextBuilder.fromResource(value)
            )
        }

        if (!localIsValid) return

        // These values are read from the current state, which the checks above changed only in
        // error fields, so they match the checked snapshot.
        val args = args
        val product = args.product
        val selectedMethod = viewState.value.selectedPaymentMethod
        val currentEmail = viewState.value.email
        val isCardSaved = viewState.value.isCardSaved
        val productType = args.productType
        val activateArgs = ActivateProductCase.ActivateProductArgs(
            product = product,
            paymentMethod = selectedMethod,
            productType = productType,
            email = currentEmail,
            saveCard = isCardSaved
        )
        startStateFlow(
            useCase = payOrderUseCase,
            arguments = activateArgs,
            resultHandler = {
                action: OrderSummaryAction ->
                // A payment page opens on the web; anything else is already paid.
                when (action) {
                    is OrderSummaryAction.OrderSummaryRedirection -> sendEvent(OpenPaymentOnWebEvent(action.url))
                    // As after a card payment's return, products, usage and credit are fetched
                    // afresh; the result shows once they are (as the store shows an activation only
                    // after its offerings' reload), so Done, which ends this view model and its
                    // work, cannot cut the refresh short.
                    else -> startStateFlow(useCase = loadPaymentMethodsUseCase, args = RefreshDataAfterModificationCase.Args(productType)) {
                        onNext = { viewState.value = viewState.value.copy(paymentScreenState = PaymentScreenState.SUCCESS) }
                        onError = { logError(it); viewState.value = viewState.value.copy(paymentScreenState = PaymentScreenState.SUCCESS) }
                    }
                }
            }
        )
    }
}
