/*
 * Extension properties, copy overloads and factory operators let the top-up screen's view model
 * and the shared callbacks use their own names over the screen's actual classes. Every member only
 * renames or forwards. The copy overload defaults each argument to the current field, so a call
 * naming just error keeps the phone number, amount and every other field; because its parameter
 * names differ from the data class's own copy, a call naming any of them reaches this overload.
 * The ProductUI operator fills the card fields the hint has no use for with fixed values, so the
 * card is never active or purchasable and has no duration. execute and update hand their arguments
 * unchanged to startFlowNoArgs and ui.arch.updateState.
 */
package ixdeRix

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.kaktus.mobil.feature.ui.ixderix.IxdeRixArgs
import app.ixderix.IxdeRixDataFlowCase
import credit.CreditAmount
import format.AmountFormat
import format.AmountFormatter
import kotlinx.collections.immutable.ImmutableList
import payment.PaymentScreenState
import text.TitleText
import text.toText
import ui.arch.SharedViewModel
import ui.error.UiError
import usecase.FlowUseCase
import usecase.UseCaseExecutionScopeBuilder

/** The screen opens again after the payment page, with its outcome. */
internal val IxdeRixArgs.paymentFinished: Boolean get() = isPaymentRedirection

/**
 * The outcome the payment page returned, forwarded from isPaymentSuccessful. It is read from the
 * args on each access, so it always matches the args the screen was opened with.
 */
internal val IxdeRixArgs.paymentSuccessful: Boolean get() = isPaymentSuccessful

/** The amount the top-up is for. */
internal val IxdeRixViewState.selectCreditAmount: CreditAmount get() = selectedAmount

/**
 * [IxdeRixViewState.copy] under the names the view model and the top-up callbacks give the fields:
 * the picked amount, the error texts under the number and the amount, the payment outcome, the
 * error dialog, the load error ([error]) and the name found for the number ([contactPhoneNumber]).
 */
internal fun IxdeRixViewState.copy(
    phoneNumber: String = this.phoneNumber,
    selectCreditAmount: CreditAmount = selectedAmount,
    phoneNumberErrorTextBuilder: TitleText = phoneNumberError,
    customAmountErrorTextBuilder: TitleText = customCreditAmountError,
    paymentStatus: PaymentScreenState = paymentScreenState,
    errorMessage: UiError? = errorDialog,
    contentLoadingStatus: usage.LoadingStatus = this.contentLoadingStatus,
    error: UiError? = errorLayout,
    contactPhoneNumber: String? = nameForPhoneNumber,
): IxdeRixViewState = copy(
    phoneNumber = phoneNumber,
    selectedAmount = selectCreditAmount,
    phoneNumberError = phoneNumberErrorTextBuilder,
    customCreditAmountError = customAmountErrorTextBuilder,
    paymentScreenState = paymentStatus,
    errorDialog = errorMessage,
    contentLoadingStatus = contentLoadingStatus,
    errorLayout = error,
    nameForPhoneNumber = contactPhoneNumber,
)

/** The limits in the amount errors are written like the credit total. */
internal fun AmountFormatter.format(amount: Double): String = format(amount, AmountFormat.CREDIT_TOTAL)

/** A text with the parts of it that are highlighted. */
internal operator fun PartiallyFormatedText.Companion.invoke(
    text: TitleText,
    formattedParts: ImmutableList<TitleText>,
): PartiallyFormatedText = PartiallyFormatedText(completeText = text, formattedParts = formattedParts)

/**
 * The hint asking for the contacts permission is drawn as a product card: the title is its name,
 * the body its description, the additional text its price line.
 */
internal operator fun ProductUI.Companion.invoke(
    title: TitleText,
    body: TitleText,
    additionalText: String,
    durationPeriod: Boolean,
): ProductUI = ProductUI(
    isActive = false,
    name = title,
    price = additionalText.toText(),
    description = body,
    id = "",
    isRecurrent = durationPeriod,
    duration = null,
    isPurchasable = false,
)

/** The balance flow of the screen. */
internal val IxdeRixViewModel.ixdeRixCase: IxdeRixDataFlowCase get() = validateUseCase

/** Collects a no-argument flow case, configured like a single one. */
internal fun <T> SharedViewModel<*, *>.execute(action: FlowUseCase<Unit, T>, block: UseCaseExecutionScopeBuilder<T>.() -> Any?) =
    startFlowNoArgs(action, block)

/** The HTTP status of the failed request. */
internal val app.kaktus.mobil.network.rest.result.NetworkError.HttpError.code: Int get() = statusCode

/** Applies a shared callback that returns the new state untyped, such as [CreditsStateUpdate]. */
internal fun <T> update(state: kotlinx.coroutines.flow.MutableStateFlow<T>, reducer: CreditsStateUpdate) =
    ui.arch.updateState(state, reducer)
