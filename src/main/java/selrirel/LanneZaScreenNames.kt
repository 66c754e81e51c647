/*
 * Adapts the dashboard tab's credit send component to the names the credit send screen reads. A
 * wrapper class casts the component's lazy model to the credit send view model and exposes its
 * state and events. Extension properties derive display values from the view state, such as an
 * empty number until the lookup finds a name. Extension functions map the screen's action names
 * onto the view model's generically named callbacks.
 */
package selrirel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.roaming.result.RoamingResult
import app.roaming.result.createFromError
import credit.CreditAmount
import credit.CreditIcon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import lanneza.LanneZaViewModel
import lanneza.LanneZaViewState
import lanneza.ScreenComponentBase
import lanneza.ScreenView
import lanneza.state
import ui.arch.BaseViewModel
import ui.error.UiError

// The credit send screen reads its component, state and actions under these names.

/** The dashboard tab's credit send component as this screen reads it. */
class ScreenComponent(private val component: lanneza.ScreenComponent) {
    /**
     * The model is read through the lazy holder on every access, and the cast throws if it is of
     * another type.
     */
    private val viewModel: LanneZaViewModel get() = component.modelLazy.value as LanneZaViewModel

    /**
     * The credit send state, for the screen to collect.
     */
    val state: StateFlow<LanneZaViewState> get() = viewModel.state

    /**
     * The model as its base type, without the cast.
     */
    val model: BaseViewModel get() = component.model

    /**
     * One-off events the credit send view model sends.
     */
    val events: Flow<ScreenComponentBase> get() = viewModel.uiEventSource
}

/** The screen for the component the dashboard tab holds. */
@Composable
fun LanneZaScreen(screen: lanneza.ScreenComponent, modifier: Modifier) =
    LanneZaScreen(screen = ScreenComponent(screen), modifier = modifier)

/** The number the contact lookup accepted: the entered one once a name was found for it. */
internal val LanneZaViewState.validatedPhoneNumber: String
    get() = if (nameForPhoneNumber != null) phoneNumber else ""

/** The current balance, shown over the amounts. */
internal val LanneZaViewState.amountHint: PartiallyFormatedText get() = currentBalance

/** The icon shown next to the balance. */
internal val LanneZaViewState.amountInfo: CreditIcon get() = currentCreditIcon

/** Sending is offered while no send request runs. */
internal val LanneZaViewState.isSendCreditEnabled: Boolean get() = !isSendCreditLoading

// The view model's actions under the names the screen calls.

/** Keeps the last nine characters of [phoneNumber] without spaces as the receiver's number. */
internal fun ScreenView.onPhoneNumberChanged(phoneNumber: String) = onUrlClick(phoneNumber)

/** Asks the screen to open the contact picker. */
internal fun ScreenView.onPickContact() = onDetailsClick()

/** Checks the number and amount and sends the credit. */
internal fun ScreenView.onSendCredit() = onSubmit()

/**
 * Choosing an amount goes through the item click callback, with the amount as the item.
 */
internal fun ScreenView.onAmountChanged(amount: CreditAmount) = onItemClick(amount)

/**
 * Passes the screen's retry to the view model's onRetry.
 */
internal fun ScreenView.onRetryClicked() = onRetry()

/** Shows the warning that no number could be read from the picked contact. */
internal fun LanneZaViewModel.onContactNotObtained() = onStart()

/**
 * Back from the screen goes through the view model's onBackPressed.
 */
internal fun LanneZaViewModel.navigateBackToDashboard() = onBackPressed()

/** Closes the error dialog and the contact warning. */
internal fun LanneZaViewModel.dismissDialog() = onClose()

/** Records that the contacts permission was refused. */
internal fun LanneZaViewModel.onPermissionDenied() = onSettingsClick()

/** The dialog for [error], whose button and dismissal both run [onDismiss]. */
internal fun UiError(error: UiError, onDismiss: () -> Unit): RoamingResult = createFromError(error, onDismiss)
