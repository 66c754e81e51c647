/*
 * Each part reads the top-up state and calls the view model directly; none keeps state of its own.
 * The amount field writes a Custom amount back on each keystroke. The checkbox sets the save-card
 * flag. The bonus block is drawn only when a bonus is picked. The status dialog maps the payment
 * outcome to a message.
 */
package app.checkout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.kaktus.mobil.android.R
import credit.CreditAmount
import ixdeRix.IxdeRixViewModel
import ixdeRix.IxdeRixViewState
import payment.PaymentScreenState
import text.resolveText

/*
 * The parts of the card top-up screen below the offered amounts: an amount of one's own with
 * its error, the flag that saves the card for later payments, and the outcome of the payment page
 * once the app is back from it.
 */

/** An amount of one's own: typing replaces the picked amount; the view model's min/max error shows under it. */
@Composable
internal fun TopUpOwnAmount(state: IxdeRixViewState, viewModel: IxdeRixViewModel) {
    // An empty resolved error means no error, which keeps the field out of its error look.
    val error = resolveText(state.customCreditAmountError)
    // The field shows text only while a Custom amount is selected. Picking an offered chip empties
    // it: choosing a listed 500 clears a typed 450.
    OutlinedTextField(
        value = (state.selectedAmount as? CreditAmount.Custom)?.customAmount.orEmpty(),
        onValueChange = { viewModel.onAmountSelected(CreditAmount.Custom(it)) },
        label = { Text(text = stringResource(R.string.customAmountLabel)) },
        isError = error.isNotEmpty(),
        supportingText = { Text(text = error) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        modifier = Modifier.fillMaxWidth(),
    )
}

/** The save-card flag, sent with the top-up; it starts as the one-click payment status gives it. */
@Composable
internal fun TopUpSaveCard(state: IxdeRixViewState, viewModel: IxdeRixViewModel) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The box only mirrors the state, so a click shows once the view model updates saveCard.
        Checkbox(checked = state.saveCard, onCheckedChange = viewModel::setSaveCard)
        Text(text = stringResource(R.string.topup_save_card))
    }
}

/** The bonus that comes with this top-up, when one is offered. */
@Composable
internal fun TopUpBonus(state: IxdeRixViewState) {
    // Without a picked bonus, the function returns before drawing anything.
    val bonus = state.selectedJalroRio ?: return
    Column {
        Text(text = stringResource(R.string.bonus_picker_sheet_title))
        Text(text = resolveText(bonus.name))
    }
}

/** The outcome of the payment page, shown once after the return; OK marks it as shown. */
@Composable
internal fun TopUpPaymentStatus(state: IxdeRixViewState, viewModel: IxdeRixViewModel) {
    // NOT_PAID returns early with no dialog; SUCCESS and ERROR pick the paid or not-paid message.
    val message = when (state.paymentScreenState) {
        PaymentScreenState.NOT_PAID -> return
        PaymentScreenState.SUCCESS -> R.string.topup_paid_message
        PaymentScreenState.ERROR -> R.string.topup_not_paid_message
    }
    // Both the button and a dismissal call onPaymentStatusShown, so the dialog goes away only when
    // the view model changes the state.
    AlertDialog(
        onDismissRequest = viewModel::onPaymentStatusShown,
        confirmButton = {
            TextButton(onClick = viewModel::onPaymentStatusShown) { Text(text = stringResource(R.string.successButton)) }
        },
        text = { Text(text = stringResource(message)) },
    )
}
