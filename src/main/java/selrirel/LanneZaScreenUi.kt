/*
 * Renders a phone credit top-up screen in Jetpack Compose. A stateless composable lays out the
 * phone number entry, the amount picker and a send button pinned to the bottom, and it forwards
 * every user action to ScreenView callbacks. LanneZaScreen collects the screen component's state
 * and casts its model to LanneZaViewModel. From that state it chooses between a loading-time back
 * action, a full error layout and the form, then draws a success overlay and error dialogs on top.
 * One-off events launch a contact picker, a permission rationale or the app settings page, and
 * picked contacts return through EventsCallback to the view model.
 */
package selrirel

import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.kaktus.mobil.android.R
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.textfield.ActionButton as PrimaryButton
import kotlinx.collections.immutable.immutableListOf
import contactpicker.EventsCallback
import lanneza.LanneZaViewModel
import lanneza.LanneZaViewState
import lanneza.LanneZaEvent as ScreenComponentBase
import lanneza.ScreenView
import dialogs.showDialog
import ui.error.UiError
import effects.EventsEffect
import app.errorui.ErrorAction
import app.errorui.ErrorContent
import usage.LoadingStatus
import permissions.showPermissionRationale
import app.resources.Res
import text.stringResource
import text.rawText
import text.resourceText
import textdialog.FormattedTextDialog
import resources.formatStringResource as formatText
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalAppColors
import app.topup.CreditSelection
import app.topup.TopUpSection
import uistate.collectUiState
import formatting.formatAmount

/**
 * Draws only what the view state holds and owns no state of its own, apart from remembered scroll
 * and pull-to-refresh state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanneZaScreenContent(
    viewState: LanneZaViewState,
    actions: ScreenView,
    modifier: Modifier,
) {
    // The outer Box lets the send button align to the bottom edge, and because it is drawn after
    // PullToRefreshBox it sits above the scrolling form.
    Box(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize(),
    ) {
        // The refresh spinner appears only for REFRESHING, so the initial LOADING status never
        // shows it here.
        PullToRefreshBox(
            isRefreshing = viewState.contentLoadingStatus == LoadingStatus.REFRESHING,
            onRefresh = actions::onRefresh,
            state = rememberPullToRefreshState(),
        ) {
            // Scrollable content gives the pull-to-refresh box the nested scroll events it needs
            // to detect the pull gesture.
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                // Set when the entered number equals the non-blank validated one
                val isPhoneNumberValidated = viewState.validatedPhoneNumber.isNotBlank() &&
                    viewState.validatedPhoneNumber == viewState.phoneNumber
                val title = stringResource(Res.string.send_credit_topup_title)
                val hint = stringResource(Res.string.send_credit_phone_hint)
                // Receives the flag computed above. For example, validated "0772" with typed
                // "0772" gives true, while both empty gives false because of the blank check.
                // onSendCredit is wired here as well as to the bottom button.
                TopUpSection(
                    viewState.phoneNumber,
                    actions::onPhoneNumberChanged,
                    actions::onPickContact,
                    actions::onSendCredit,
                    viewState.currentUserPhoneNumber,
                    R.drawable.ic_send_credit_zw,
                    LocalAppColors.current.iconTint,
                    isPhoneNumberValidated,
                    viewState.phoneNumberError,
                    title,
                    hint,
                )
                // The picker's retry goes to onRetryClicked, which is separate from the
                // screen-level onRetry used by the error layout.
                CreditSelection(
                    viewState.availablePickerAmounts,
                    viewState.selectedAmount,
                    actions::onAmountChanged,
                    viewState.minimumAmount,
                    viewState.generalPickerError,
                    viewState.amountHint,
                    viewState.customCreditAmountError,
                    Modifier.padding(
                        horizontal = Dimens.screenHorizontalPadding,
                        vertical = Dimens.sectionVerticalPadding,
                    ),
                    viewState.amountInfo,
                    actions::onRetryClicked,
                )
            }
        }
        // The button label reuses the section title string.
        val sendLabel = stringResource(Res.string.send_credit_topup_title)
        // Whether the button is enabled comes only from isSendCreditEnabled, not from the phone
        // validation flag above.
        PrimaryButton(
            actions::onSendCredit,
            sendLabel,
            Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(
                    start = Dimens.screenHorizontalPadding,
                    end = Dimens.screenHorizontalPadding,
                    bottom = Dimens.buttonBottomPadding,
                ),
            enabled = viewState.isSendCreditEnabled,
        )
    }
}

/**
 * Connects the screen component's state, view model and event stream to the UI and to platform
 * intents.
 */
@Composable
fun LanneZaScreen(
    screen: ScreenComponent,
    modifier: Modifier,
) {
    val state = collectUiState(screen.state)
    val context = LocalContext.current
    // The cast throws ClassCastException if the component's model is any other type.
    val viewModel = screen.model as LanneZaViewModel
    val onPhoneNumberChanged = viewModel::onPhoneNumberChanged
    val onContactNotObtained = { viewModel.onContactNotObtained() }
    val context1 = LocalContext.current
    // The launcher is registered during composition, so it exists before any PickContact event
    // calls launch. EventsCallback reports either a number or a contact-not-obtained result back
    // to the view model.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        EventsCallback(context1, onPhoneNumberChanged, onContactNotObtained),
    )
    // LOADING takes precedence over errorLayout, and the form appears only when neither applies,
    // which includes while REFRESHING.
    if (state.value.contentLoadingStatus == LoadingStatus.LOADING) {
        ErrorAction(onBack = viewModel::navigateBackToDashboard)
    } else if (state.value.errorLayout != null) {
        val retry = viewModel::onRetry
        // The non-null assertion relies on the check one branch above.
        val error = state.value.errorLayout!!
        ErrorContent(error, onRetry = retry, onBack = viewModel::navigateBackToDashboard)
    } else {
        LanneZaScreenContent(state.value, viewModel, modifier)
    }
    // Drawn after the main content so the scrim covers it. Dismissing the dialog navigates back to
    // the dashboard.
    if (state.value.showSendCreditSuccessState) {
        // Dimmed overlay behind the success dialog
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.scrim),
        ) {
            val onDismiss = viewModel::navigateBackToDashboard
            val value = state.value
            // The formatted amount and the raw phone number are inserted into the message and also
            // passed as a separate list to PartiallyFormatedText.
            FormattedTextDialog(
                onDismiss,
                PartiallyFormatedText(
                    formatText(
                        Res.string.send_credit_success_message,
                        value.selectedAmount.amount.formatAmount(),
                        rawText(value.phoneNumber),
                    ),
                    immutableListOf(value.selectedAmount.amount.formatAmount(), rawText(value.phoneNumber)),
                ),
                null,
            )
        }
    }
    // Each dialog condition is checked on its own, so dialogs can appear together and on top of
    // the success overlay.
    if (state.value.errorDialog != null) {
        val error = state.value.errorDialog!!
        showDialog(UiError(error, viewModel::dismissDialog), null)
    }
    // The state value itself is the dialog model, passed unchanged to showDialog.
    if (state.value.showContactNotObtainedErrorDialog != null) {
        showDialog(state.value.showContactNotObtainedErrorDialog!!, null)
    }
    // Each event is matched against every branch in turn, and an event of any other type does
    // nothing.
    EventsEffect(screen.events) { event ->
        if (event is ScreenComponentBase.PickContact) {
            // Opens a contact chooser that lists phone numbers only
            val intent = Intent("android.intent.action.PICK")
            // The type string is the phone-number item type, which limits picked rows to phone
            // entries rather than whole contacts.
            intent.setDataAndType(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                "vnd.android.cursor.dir/phone_v2",
            )
            intent.putExtra(
                "android.provider.extra.SHOW_NUMBERS",
                true,
            )
            // The chooser title is resolved with the composition's context when the event arrives.
            val chooser = Intent.createChooser(
                intent,
                resourceText(Res.string.title_contact_picker).resolve(context),
            )
            launcher.launch(chooser)
        }
        if (event is ScreenComponentBase.ShowPermissionRationale) {
            // This cast needs the hosting context to be an AppCompatActivity. The last two
            // callbacks both route to onDismiss.
            showPermissionRationale(
                context as AppCompatActivity,
                { viewModel.onPermissionDenied() },
                { viewModel.onDismiss() },
                { viewModel.onDismiss() },
            )
        }
        if (event is ScreenComponentBase.OpenSettings) {
            // Opens the system details page for this app's package, where the user can grant the
            // permission by hand.
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            intent.setData(Uri.fromParts("package", context.packageName, null))
            context.startActivity(intent)
        }
    }
}
