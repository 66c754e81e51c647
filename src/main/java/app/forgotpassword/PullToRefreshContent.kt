/*
 * Lays out the scrolling order summary screen inside a box: header, title, priced items, a
 * separator, the price summary, a pay button and a payment hint. All data comes from the view
 * state, and user actions (pay, change payment method) go through the callbacks object, so the
 * only state held here is the scroll position. The pay button's loading look follows
 * uiState.isLoading. The payment method picks the hint text and decides whether a change-method
 * link appears.
 */
package app.forgotpassword

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.resources.ResourceRefs
import app.testtags.TestTagRefs
import app.textfield.ActionButton
import app.textfield.Separator
import app.theme2.Dimens
import app.theme2.WidgetTheme
import app.theme2.linkStyle
import lambdas.ComposeStrings
import garrarex.OrderSummaryCallbacks
import garrarex.OrderSummaryViewState
import ordersummary.PaymentMethod
import resources.TextBuilder

/**
 * Declared on BoxScope, so it can only be called inside a Box, though the body uses no
 * Box-specific modifier.
 */
@Composable
fun BoxScope.PullToRefreshContent(
    uiState: OrderSummaryViewState,
    viewModel: OrderSummaryCallbacks
) {
    val colors = WidgetTheme.colors
    val typography = WidgetTheme.typography

    // verticalScroll lets content run past the screen height, and navigationBarsPadding keeps the
    // bottom controls clear of the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding()
    ) {
        OrderHeaderSection(uiState)

        Text(
            text = ComposeStrings.string(ResourceRefs.orderSummaryTitle),
            modifier = Modifier
                .padding(top = Dimens.spacingLarge, bottom = Dimens.spacingNormal)
                .padding(horizontal = Dimens.spacingNormal),
            color = colors.textPrimary,
            style = typography.title
        )

        PriceItemsSection(uiState, viewModel)

        Spacer(modifier = Modifier.weight(1f))

        Separator(
            modifier = Modifier
                .padding(top = Dimens.spacingXLarge, bottom = Dimens.spacingNormal)
                .padding(horizontal = Dimens.spacingNormal)
        )

        PriceSummarySection(uiState, viewModel, Modifier.padding(horizontal = Dimens.spacingNormal))

        // Clicks go to onPayClicked. The button's loading state follows uiState.isLoading. The
        // test tag comes from a string resource so UI tests can find the button.
        ActionButton(
            onClick = { viewModel.onPayClicked() },
            text = ComposeStrings.string(ResourceRefs.orderSummaryConfirmButton),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.spacingNormal)
                .padding(top = Dimens.spacingLarge, bottom = Dimens.spacingNormal)
                .testTag(ComposeStrings.string(TestTagRefs.confirmButton)),
            isLoading = uiState.isLoading
        )

        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.spacingNormal)
                .padding(bottom = Dimens.spacingMedium)
        ) {
            // Read once so the hint text and the link below are decided by the same value.
            val paymentMethod = uiState.paymentMethod
            // Card based payments get their own hint text
            val paymentInfo = when (paymentMethod) {
                // For example, CARD selects paymentMethodCardInfo, while any other value falls
                // through to the generic paymentMethodInfo text.
                PaymentMethod.CARD, PaymentMethod.APPLE_GOOGLE_PAY -> TextBuilder.fromResource(ResourceRefs.paymentMethodCardInfo)
                else -> TextBuilder.fromResource(ResourceRefs.paymentMethodInfo)
            }
            // maxLines caps the hint at three lines, and longer text is cut off.
            Text(
                text = ComposeStrings.resolve(paymentInfo),
                color = colors.textSecondary,
                maxLines = 3,
                style = typography.body
            )

            // Uses the same card check as the when above, so only these two methods get the link.
            // clickable comes before padding, so the padded area is tappable too.
            if (paymentMethod == PaymentMethod.CARD || paymentMethod == PaymentMethod.APPLE_GOOGLE_PAY) {
                Text(
                    text = ComposeStrings.string(ResourceRefs.changePaymentMethod),
                    modifier = Modifier
                        .clickable(onClick = { viewModel.onChangePaymentMethodClicked() })
                        .padding(vertical = Dimens.spacingSmall),
                    color = colors.textLink,
                    style = typography.linkStyle
                )
            }
        }
    }
}
