/*
 * Draws the online payment settings from the component's view state. Exactly one branch is shown,
 * checked in this order: a load error with a retry, then the loading indicator, then the
 * scrollable settings. Every control only calls a view model action, and the screen keeps no state
 * of its own. The error dialog is drawn after the column, so it can appear over any branch.
 */
package fastpay

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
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
import app.textfield.ActionButton
import app.textfield.AppTopBar
import app.textfield.LabeledCheckbox
import dialog.showDialog
import cyrofen.JalriLixComponent
import formattedtext.toAnnotatedString
import text.resolveText
import usage.LoadingStatus

/**
 * The menu's online payment settings: whether one-click payment is on, how the tariff is
 * paid and when next, and the e-mail for payment receipts. The first commit's screen
 * (the jalrilix Lambda classes) stays out of the build: its controls are drawn here plainly, the one-click
 * switch, its info sheet, the card settings link and the e-mail field with its Save button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FastpayPaymentScreen(feature: JalriLixComponent, modifier: Modifier) {
    // Reading the state through the delegate subscribes this composable, so every new view state
    // redraws it.
    val state by feature.mutableViewState.collectAsState()
    // Copied to a local so that the null check below smart-casts it for ErrorContent.
    val errorLayout = state.errorLayout
    val context = LocalContext.current
    val actions = feature.viewModel
    Column(modifier = modifier) {
        AppTopBar(title = stringResource(R.string.online_payment_info_title), onBack = actions::close)
        when {
            // Checked first, so an error shows even while contentLoadingStatus still says LOADING;
            // retry calls load(true).
            errorLayout != null -> ErrorContent(errorLayout, onRetry = { feature.viewModel.load(true) })
            state.contentLoadingStatus == LoadingStatus.LOADING -> LoadingContent()
            else -> Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                // The checkbox shows its own spinner while isOneClickPaymentSwitchLoading is set,
                // separately from the content load.
                LabeledCheckbox(
                    label = stringResource(R.string.screen_my_cards_label_enable_express_product),
                    checked = state.isOneClickPaymentActive,
                    onCheckedChange = { actions.onCheckedChange() },
                    modifier = Modifier,
                    status = if (state.isOneClickPaymentSwitchLoading) LoadingStatus.LOADING else LoadingStatus.IDLE,
                )
                // The one-click state opens the sheet that says what one-click payment is.
                Text(
                    text = resolveText(state.oneClickPaymentLabel),
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.clickable { actions.showOneClickPayment() },
                )
                // Opens the card settings through the view model; the text itself carries no
                // state.
                Text(
                    text = stringResource(R.string.hint_show_settings),
                    modifier = Modifier.clickable { actions.openCardSettings() }.padding(top = 8.dp),
                )
                Text(text = resolveText(state.tariffLabel), modifier = Modifier.padding(top = 16.dp))
                // Drawn only when tariffText is set, rendered as styled text using a bold span
                // style.
                state.tariffText?.let { Text(text = it.toAnnotatedString(SpanStyle(fontWeight = FontWeight.Bold), context)) }
                // Resolved once and used for both isError and the supporting text; an empty result
                // counts as no error.
                val emailError = resolveText(state.emailError)
                // A null e-mail shows as an empty field. The field shows only what state.email
                // holds, so typed text appears only once showEmail has put it into the state.
                OutlinedTextField(
                    value = state.email.orEmpty(),
                    onValueChange = actions::showEmail,
                    label = { Text(stringResource(R.string.billing_email_label)) },
                    isError = emailError.isNotEmpty(),
                    supportingText = { Text(emailError) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                )
                // The saved notice stays visible for as long as the flag is set.
                if (state.showEmailChangeSuccessLayout) {
                    Text(text = stringResource(R.string.billing_email_saved), modifier = Modifier.padding(top = 8.dp))
                }
                // Save is on only while the tariff is paid by card and the e-mail differs from the saved one.
                ActionButton(
                    onClick = actions::openEmailChange,
                    text = stringResource(R.string.billing_email_save),
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    isLoading = state.isEmailSaveButtonLoading,
                    enabled = state.isEmailSaveButtonEnabled,
                )
            }
        }
    }
    // The dialog's button and its dismissal both call showErrorDialog; passing null as the dismiss
    // override keeps the dialog model's own dismissal.
    state.errorDialog?.let { showDialog(createFromError(it) { actions.showErrorDialog() }, null) }
}
