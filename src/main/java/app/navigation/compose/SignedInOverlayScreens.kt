/*
 * Renders the signed-in host's overlays and sheets that have no screen of their own, each from its
 * component's view model or state flow. Full-screen ones go through PlainScreen, which shows a top
 * bar and then either a loading indicator or a padded, scrolling column. Sheets go through
 * PlainSheet, a modal bottom sheet headed by a bold title. Buttons and clicks call view model
 * methods directly. One-shot work, such as permission requests and opening links, is driven by
 * event flows collected in LaunchedEffect.
 */
package app.navigation.compose

import android.Manifest
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.errorui.ErrorContent
import app.errorui.LoadingContent
import app.kaktus.mobil.android.MainActivity
import app.kaktus.mobil.android.R
import app.lordalin.SetupScreenComponent
import app.textfield.ActionButton
import app.textfield.AppTopBar
import app.textfield.CustomModalBottomSheet
import app.ui.PrivaRelEffect
import app.ui.bottomsheetonlinepaymentinfo.BottomSheetOnlinePaymentInfoComponent
import app.valnenex.GeneralBottomSheetViewModel
import bonus.BonusViewState
import componentBase.withViewModel
import contactpermission.ContactPermissionComponent
import contactpermission.RequestPermission
import permissions.rememberPermissions
import mitano.BottomSheetObbeTraViewState
import mitano.MitaNoComponent
import mitano.MitaNoViewModel
import obbetra.titleRes
import obredex.ObreDexComponent
import obredex.ObreDexViewModel
import paymentdetails.BottomSheetPaymentDetailsComponent
import paymentdetails.OpenPaymentDetailsWebEvent
import privarel.PrivaRelViewModel
import privarel.PrivaRelViewState
import profileedit.ProfileEditComponent
import soldavia.picker.BottomSheetSoldaViaPickerScreen
import text.resolveText
import ui.missingpayment.CalmeFenComponent
import usage.LoadingStatus

// The full-screen overlays and bottom sheets of the signed-in host that have no screen of their
// own: each shows its view model's state plainly, with the actions the view model offers.

/** Offer to unlock with biometrics: enable, or not now. */
@Composable
internal fun SecureLoginScreen(component: SetupScreenComponent, modifier: Modifier) {
    // withViewModel gets the screen's PrivaRelViewModel from the component, and its uiState drives
    // every field below.
    val viewModel = component.withViewModel<PrivaRelViewModel>()
    val state by viewModel.uiState.collectAsState()
    PlainScreen(
        title = stringResource(R.string.privarel_title),
        onBack = if (state.showBackButton) viewModel::onBackClicked else null,
        loadingStatus = state.loadingStatus,
        modifier = modifier,
    ) {
        PlainText(stringResource(R.string.privarel_description))
        // The error line appears only while the state holds biometric error text.
        state.biometricErrorText?.let { PlainText(it) }
        // Each of the two buttons reads its own loading flag, so enabling and declining can show
        // loading independently.
        ActionButton(
            onClick = viewModel::onEnableBiometricClicked,
            text = stringResource(R.string.privarel_enable),
            isLoading = state.enableBiometricButtonState == LoadingStatus.LOADING,
        )
        ActionButton(
            onClick = viewModel::onEnableBiometricCancelled,
            text = stringResource(R.string.privarel_not_now),
            isLoading = state.declineBiometricButtonState == LoadingStatus.LOADING,
        )
        // The settings call of the shared click adapter (app/screens/ViewReceiverCallAdapter, kind 1).
        ActionButton(onClick = viewModel::onSettingsClicked, text = stringResource(R.string.privarel_settings))
    }
    // The screen's events (app/ui/PrivaRelEffect): the system biometric prompt, and the system
    // settings page where biometrics are enrolled.
    val activity = LocalContext.current as MainActivity
    // The result callback is empty. The launcher only opens the settings page, and no result is
    // read back.
    val settings = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    // Keyed on the view model, so the collection starts once and restarts only if a different view
    // model arrives. The context cast above throws if the host activity is not MainActivity.
    LaunchedEffect(viewModel) { PrivaRelEffect(viewModel.effects, activity, viewModel, settings).collect() }
}

/** More about bonuses: each bonus with its description. */
@Composable
internal fun UserPickerScreen(component: ProfileEditComponent, modifier: Modifier) {
    val state by component.state.collectAsState()
    // The component's state is cast to BonusViewState, so this screen needs a component whose
    // state has that type.
    val viewState = state as BonusViewState
    val errorLayout = viewState.errorLayout
    PlainScreen(
        title = stringResource(R.string.bonus_info_title),
        onBack = null,
        loadingStatus = viewState.loadingStatus,
        modifier = modifier,
    ) {
        // The error layout shows above the bonus list rather than replacing it.
        if (errorLayout != null) {
            ErrorContent(errorLayout)
        }
        // Each bonus gives a bold title line followed by its resolved description.
        viewState.bonusList.list.forEach { bonus ->
            PlainText(bonus.title, bold = true)
            PlainText(resolveText(bonus.text))
        }
    }
}

/** Ask for the contacts permission. */
@Composable
internal fun ContactPermissionScreen(component: ContactPermissionComponent, modifier: Modifier) {
    // Here the view model is a property of the component, not obtained through withViewModel as in
    // SecureLoginScreen.
    val viewModel = component.viewModel
    // "Allow access" asks the system for the contacts permission; whatever the answer, the screen
    // then closes as Continue does, which hands the result back to the dashboard.
    val permissionLauncher = rememberPermissions(viewModel::onContinue, viewModel::onContinue)
    // The button only calls onRequestPermission. The system dialog opens only when a
    // RequestPermission event arrives on this flow.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            if (event is RequestPermission) permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
    }
    PlainScreen(
        title = stringResource(R.string.guide_permission_title),
        onBack = viewModel::onDismiss,
        modifier = modifier,
    ) {
        PlainText(stringResource(R.string.guide_permission_description))
        ActionButton(onClick = viewModel::onRequestPermission, text = stringResource(R.string.contact_permission_allow))
        ActionButton(onClick = viewModel::onContinue, text = stringResource(R.string.privarel_not_now))
    }
}

/** No payment method for the tariff: add one, or go back. */
@Composable
internal fun MissingPaymentScreen(component: CalmeFenComponent, modifier: Modifier) {
    val state by component.state.collectAsState()
    val viewModel = component.viewModel
    val errorLayout = state.errorLayout
    PlainScreen(
        title = resolveText(state.missingPaymentData.title),
        onBack = viewModel::onBack,
        loadingStatus = state.loadingStatus,
        modifier = modifier,
    ) {
        // On error, only the error content shows, and retry calls onContinue, the same action as
        // the add button.
        if (errorLayout != null) {
            ErrorContent(errorLayout, onRetry = viewModel::onContinue)
        } else {
            PlainText(state.missingPaymentData.tariffName, bold = true)
            PlainText(resolveText(state.missingPaymentData.description.completeText))
            // This button shows loading from requestLoadingStatus. The whole screen switches to
            // the loading indicator from loadingStatus, so two separate statuses are in play.
            ActionButton(
                onClick = viewModel::onContinue,
                text = stringResource(R.string.missing_payment_add),
                isLoading = state.requestLoadingStatus == LoadingStatus.LOADING,
            )
        }
    }
}

/** The charge log filter (its component's filter kind): pick what the log shows. */
@Composable
internal fun ObbeTraScreen(component: MitaNoComponent) {
    // The view model is cast to MitaNoViewModel. ObbeTraDialogScreen casts the same component type
    // to GeneralBottomSheetViewModel, so which screen fits depends on the view model the component
    // holds.
    val viewModel = component.viewModel as MitaNoViewModel
    val state by viewModel.state.collectAsState()
    PlainSheet(title = resolveText(state.title), onDismiss = viewModel::onDismiss) {
        // The selected filter is shown in bold. A click passes the item to selectItem, and the
        // bold mark moves once the state updates.
        state.filters.forEach { item ->
            PlainText(
                text = stringResource(item.titleRes),
                bold = item == state.selected,
                modifier = Modifier.clickable { viewModel.selectItem(item) },
            )
        }
    }
}

/** The product picker: the sections' items, then confirm. */
@Composable
internal fun ProductPickerScreen(component: ObreDexComponent) {
    val viewModel = component.withViewModel<ObreDexViewModel>()
    // The view model comes from withViewModel, but the state is read from the component's own
    // stateFlow.
    val state by component.stateFlow.collectAsState()
    PlainSheet(title = resolveText(state.title), onDismiss = viewModel::onDismiss) {
        state.sections.forEach { section ->
            section.title?.let { PlainText(it, bold = true) }
            // Each item line joins title, subtitle and price recurrence with " · ", skipping
            // nulls. For example, title A with no subtitle and recurrence B gives "A · B".
            // Disabled items ignore clicks.
            section.items.forEach { item ->
                PlainText(
                    text = listOfNotNull(item.title, item.subtitle, item.priceReccurrence).joinToString(" · "),
                    bold = item.isSelected,
                    modifier = Modifier.clickable(enabled = !item.isDisabled) { viewModel.selectProduct(item) },
                )
            }
        }
        state.bottomInfoText?.let { PlainText(resolveText(it)) }
        if (state.showConfirmationButton) {
            ActionButton(onClick = viewModel::confirmSelection, text = resolveText(state.confirmationButtonText))
        }
    }
}

/** What online payment is. */
@Composable
internal fun screenUi(screen: BottomSheetOnlinePaymentInfoComponent) {
    // Only the text flow is read. The sheet has no buttons and closes through the view model's
    // dismiss.
    val state by screen.textState.collectAsState()
    PlainSheet(title = stringResource(R.string.online_payment_info_title), onDismiss = screen.viewModel::dismiss) {
        PlainText(state.text)
    }
}

/** Payment details: a link to learn more. */
@Composable
internal fun DashboardScreen(component: BottomSheetPaymentDetailsComponent) {
    val viewModel = component.viewModel
    val context = LocalContext.current
    // The link the view model sends opens outside the app.
    LaunchedEffect(component) {
        // The event's URL is resolved against the context and opened in a Custom Tab. Other event
        // types are ignored here.
        component.uiEvents.collect { event ->
            if (event is OpenPaymentDetailsWebEvent) CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(event.url.resolve(context)))
        }
    }
    PlainSheet(title = stringResource(R.string.payment_details_title), onDismiss = viewModel::onDismiss) {
        ActionButton(
            onClick = viewModel::onPaymentDetailsClick,
            text = stringResource(R.string.payment_details_learn_more),
        )
    }
}

/** The general information sheet. */
@Composable
internal fun ObbeTraDialogScreen(component: MitaNoComponent) {
    // Both the sheet's dismissal and the button call onDismiss, so the button only closes the
    // sheet.
    val viewModel = component.viewModel as GeneralBottomSheetViewModel
    PlainSheet(title = stringResource(R.string.general_sheet_title), onDismiss = viewModel::onDismiss) {
        ActionButton(onClick = viewModel::onDismiss, text = stringResource(R.string.com_got_it))
    }
}

/** Choose between voice and SMS packages. */
@Composable
internal fun sheetScreen(screen: BottomSheetSoldaViaPickerScreen) {
    // No state is read. Each button only reports its choice through the screen's callbacks.
    val callbacks = screen.callbacks
    PlainSheet(title = stringResource(R.string.solda_via_picker_title), onDismiss = callbacks::onDismiss) {
        ActionButton(onClick = callbacks::onVoiceSelected, text = stringResource(R.string.voice))
        ActionButton(onClick = callbacks::onSmsSelected, text = stringResource(R.string.sms_slang))
    }
}

/** A titled column with an optional back arrow, showing a loading state in place of the content. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PlainScreen(
    title: String,
    onBack: (() -> Unit)?,
    modifier: Modifier,
    loadingStatus: LoadingStatus = LoadingStatus.IDLE,
    content: @Composable () -> Unit,
) {
    // The top bar stays in both branches, so back stays reachable while loading.
    Column(modifier = modifier) {
        AppTopBar(title = title, onBack = onBack)
        if (loadingStatus == LoadingStatus.LOADING) {
            LoadingContent(Modifier.fillMaxWidth())
        } else {
            // The scroll state is remembered, so the position survives recomposition but resets
            // whenever loading swaps this column out.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
            ) {
                content()
            }
        }
    }
}

/** A titled bottom sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PlainSheet(title: String, onDismiss: () -> Unit, content: @Composable () -> Unit) {
    // The sheet reports dismissal through onDismiss. The title is the first line of the padded
    // column, set in bold.
    CustomModalBottomSheet(onDismiss = onDismiss) {
        Column(modifier = Modifier.padding(16.dp)) {
            PlainText(title, bold = true)
            content()
        }
    }
}

@Composable
private fun PlainText(text: String, bold: Boolean = false, modifier: Modifier = Modifier) {
    // A null weight keeps the style's default. The caller's modifier comes before the padding, so
    // a clickable modifier also covers the vertical padding.
    Text(
        text = text,
        fontWeight = if (bold) FontWeight.Bold else null,
        modifier = modifier.padding(vertical = 8.dp),
    )
}
