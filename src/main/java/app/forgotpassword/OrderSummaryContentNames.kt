/*
 * Maps the names used by the order summary's content onto this screen's composables and onto the
 * real state, callback and palette members. Each one only forwards, so any behaviour sits in its
 * target.
 */
package app.forgotpassword

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme2.ColorPalette
import garrarex.OrderSummaryCallbacks
import garrarex.OrderSummaryViewState
import ordersummary.PaymentMethod

// The order summary's content (PullToRefreshContent) names its sections, state and actions as
// below; each stands in this screen file under another name.

/** The product's info items and total price. */
@Composable
internal fun OrderHeaderSection(uiState: OrderSummaryViewState) = Footer(uiState)

/** The payment methods to pick from, each row with its price or credit. */
@Composable
internal fun PriceItemsSection(uiState: OrderSummaryViewState, viewModel: OrderSummaryCallbacks) =
    ItemList(uiState, viewModel)

/** The save-card choice under a card payment. */
@Composable
internal fun PriceSummarySection(uiState: OrderSummaryViewState, viewModel: OrderSummaryCallbacks, modifier: Modifier) =
    ContentSection(uiState, viewModel, modifier)

/**
 * True while the order button is loading, that is while the order is being sent.
 */
internal val OrderSummaryViewState.isLoading: Boolean get() = isOrderButtonLoading

/**
 * The payment method currently selected in the view state.
 */
internal val OrderSummaryViewState.paymentMethod: PaymentMethod get() = selectedPaymentMethod

/** The link under the card hint: the other way to pay is the credit. */
internal fun OrderSummaryCallbacks.onChangePaymentMethodClicked() = onPaymentMethodSelected(PaymentMethod.CREDIT)

/**
 * The palette's link text colour, read under the name the content uses.
 */
internal val ColorPalette.textLink: Color get() = linkText
