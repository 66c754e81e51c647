/*
 * Gives the order summary screen its names for the component's state and effect flows, the
 * callbacks, the view-model dialog actions and the state fields. Most of them forward directly.
 * Events reach handle, where only a web payment event does anything: it opens its url in a custom
 * tab. Each payment method gets its title from a string resource.
 */
package app.forgotpassword

import android.content.Context
import androidx.browser.customtabs.CustomTabsIntent
import android.net.Uri
import app.kaktus.mobil.android.R
import garrarex.OpenPaymentOnWebEvent
import garrarex.OrderSummaryCallbacks
import garrarex.OrderSummaryComponent
import garrarex.OrderSummaryEvent
import garrarex.OrderSummaryViewModel
import garrarex.OrderSummaryViewState
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import ordersummary.PaymentMethod
import text.TitleText
import text.resourceText
import ui.error.UiError

// The order summary screen reads its component, state and callbacks under the names below.

internal val OrderSummaryComponent.state: StateFlow<OrderSummaryViewState> get() = viewState

/**
 * One-off effects, each meant to be passed to handle. The StateFlow above instead always holds the
 * latest state.
 */
internal val OrderSummaryComponent.events: SharedFlow<OrderSummaryEvent> get() = effects

/** Opens the payment page of an [OpenPaymentOnWebEvent] in a custom tab; other events need nothing. */
internal fun OrderSummaryEvent.handle(context: Context) {
    if (this is OpenPaymentOnWebEvent) {
        // A default custom tab is built for each event, and the event's url is parsed as it is
        // given.
        CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url))
    }
}

internal fun OrderSummaryCallbacks.onBack() = onBackClicked()

/** The payment's error message: its button hands the failed outcome back and closes, as Done does for a success. */
internal fun OrderSummaryCallbacks.onDismissErrorDialog() = onConfirmClicked()

internal fun OrderSummaryCallbacks.onTryAgain() = onRetryClicked()

internal fun OrderSummaryCallbacks.onRefresh() = onRefreshRequested()

/** The error dialog's confirming button leaves the summary, as Back does; the other one closes the dialog. */
internal fun OrderSummaryViewModel.errorDialogConfirmed(error: UiError) = onBackClicked()

internal fun OrderSummaryViewModel.errorDialogDismissed(error: UiError) = onErrorDialogDismissed()

internal val OrderSummaryViewState.emailField: String get() = email

/**
 * Null when the e-mail field shows no error.
 */
internal val OrderSummaryViewState.emailFieldError: TitleText? get() = emailError

/** Passed as the e-mail field's disabled flag: the field is locked while the order is sent. */
internal val OrderSummaryViewState.isEmailFieldError: Boolean get() = isOrderButtonLoading

/**
 * The price amount text that the summary shows as its total.
 */
internal val OrderSummaryViewState.totalPrice: TitleText get() = priceAmount

/**
 * The when covers every PaymentMethod, so a new method does not compile until it gets a string
 * here.
 */
internal val PaymentMethod.title: TitleText
    get() = resourceText(
        when (this) {
            PaymentMethod.CREDIT -> R.string.payment_method_credit
            PaymentMethod.CARD -> R.string.payment_method_card
            // Apple Pay and Google Pay share one wallet title.
            PaymentMethod.APPLE_GOOGLE_PAY -> R.string.payment_method_wallet
        }
    )
