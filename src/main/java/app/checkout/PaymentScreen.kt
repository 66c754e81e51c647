/*
 * Draws the card top-up screen from the component's state flow and sends the user's input to its
 * view model. The content is the error layout when there is one, a loader while loading, and the
 * form otherwise. The payment outcome dialog and the refused-request dialog sit outside that
 * choice, so they can show over any of the three. Payment events from the component's event flow
 * open the payment page in a custom tab.
 */
package app.checkout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.errorui.ErrorContent
import app.errorui.LoadingContent
import app.kaktus.mobil.android.R
import app.roaming.result.createFromError
import dialogs.ErrorDialog
import app.textfield.ActionButton
import app.textfield.AppTopBar
import formattedtext.toAnnotatedString
import ixdeRix.IxdeRixComponent
import ixdeRix.OpenPaymentOnWebEvent
import text.resolveText
import usage.LoadingStatus

/**
 * Credit top-up by card: the number to top up, the amount picked from the offered ones and
 * the current balance, then pay.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentScreen(feature: IxdeRixComponent, modifier: Modifier) {
    // Every new state redraws the screen.
    val state by feature.stateFlow.collectAsState()
    val viewModel = feature.viewModel
    val errorLayout = state.errorLayout
    val context = LocalContext.current
    // The top-up is paid on the payment page the view model sends; it opens outside the app.
    LaunchedEffect(feature.eventFlow) {
        // Because the effect is keyed on the event flow, the collector restarts only if the
        // component hands out another flow, and it stops when the screen leaves composition.
        feature.eventFlow.collect { event ->
            if (event is OpenPaymentOnWebEvent) CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(event.url))
        }
    }
    Column(modifier = modifier) {
        AppTopBar(title = stringResource(R.string.credit_top_up), onBack = viewModel::onBack)
        // An error layout takes precedence over the loading status, so a failed load shows its
        // retry even if the status still says loading.
        when {
            // Retry reloads the whole screen through load.
            errorLayout != null -> ErrorContent(errorLayout, onRetry = { viewModel.load() })
            state.contentLoadingStatus == LoadingStatus.LOADING -> LoadingContent()
            else -> Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                Text(text = state.currentBalance.toAnnotatedString(SpanStyle(fontWeight = FontWeight.Bold), context))
                // The field is marked as an error whenever the resolved error text is not empty;
                // the same text is its supporting line.
                OutlinedTextField(
                    value = state.phoneNumber,
                    onValueChange = viewModel::onPhoneNumberChanged,
                    isError = resolveText(state.phoneNumberError).isNotEmpty(),
                    supportingText = { Text(text = resolveText(state.phoneNumberError)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                // Selecting a chip hands that amount to the view model; the chip whose amount
                // equals the selected one is marked.
                state.availablePickerAmounts.forEach { amount ->
                    FilterChip(
                        selected = amount == state.selectedAmount,
                        onClick = { viewModel.onAmountSelected(amount) },
                        label = { Text(text = resolveText(amount.formattedAmount)) },
                    )
                }
                TopUpOwnAmount(state, viewModel)
                TopUpBonus(state)
                TopUpSaveCard(state, viewModel)
                ActionButton(
                    onClick = viewModel::onSubmit,
                    text = stringResource(R.string.credit_top_up_top_up_now),
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                )
            }
        }
    }
    // Sits outside the content choice, so the outcome shows even over an error layout or the
    // loader.
    TopUpPaymentStatus(state, viewModel)
    // A refused top-up request shows its error; closing it clears the error (onErrorShown).
    state.errorDialog?.let { ErrorDialog(createFromError(it, viewModel::onErrorShown), null) }
}
