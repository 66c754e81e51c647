/*
 * Renders a payment card change screen in Jetpack Compose and routes what the user does back to
 * the screen's view model. LordaLinScreenUi collects the screen's UI state and shows one of four
 * views: the error result, the success result, a loading screen, or the form drawn by
 * LordaLinScreenContent. A non-null error in the state adds a dialog on top of whichever view is
 * showing. The screen's event flow is passed to uriCollector, so URL events open in a custom tab.
 */
package app.paymentcard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import app.textfield.ActionButton as AppButton
import app.textfield.Separator as AppDivider
import components.AppTextField
import app.textfield.AppTopBar
import errordialog.ErrorDialog
import errormessage.toErrorMessage
import loading.LoadState
import loadingscreen.LoadingScreen
import app.lordalin.LordaLinActions
import paymentcard.PaymentCardChangeScreen
import paymentcard.PaymentCardChangeState
import app.lordalin.LordaLinViewModel
import text.stringResource as resolveString
import text.resolveText
import resultscreen.ErrorResultScreen
import resultscreen.SuccessResultScreen
import formattedtext.toAnnotatedString
import status.RequestStatus
import strings.AppStrings
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalAppColors
import app.theme2.LocalWidgetTypography as LocalAppTypography
import app.theme2.labelBold
import app.theme2.linkStyle

/**
 * Draws the form from the state's fields, which with(state) brings into scope, and sends each user
 * action to the matching LordaLinActions method. It keeps no state of its own apart from the
 * remembered scroll and top bar state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LordaLinScreenContent(
    state: PaymentCardChangeState,
    actions: LordaLinActions,
    modifier: Modifier
) = with(state)
{
    // The pinned behavior keeps the top bar fixed while the content scrolls. Its state is
    // remembered, so it survives recomposition.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())

    // Connecting nestedScroll here lets the bar see the inner column's scrolling. Both container
    // colors are the same background, so the bar does not change colour when scrolled.
    Column(modifier = modifier.nestedScroll(scrollBehavior.nestedScrollConnection)) {
        AppTopBar(
            title = resolveText(title),
            scrollBehavior = scrollBehavior,
            containerColor = LocalAppColors.current.background,
            scrolledContainerColor = LocalAppColors.current.background,
            contentColor = LocalAppColors.current.onBackground,
            onBack = actions::onBack
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Dimens.screenPadding)
        ) {
            // This headline style only styles the formatted spans inside the description. The body
            // style given to the Text is the base style for the plain text.
            val headlineStyle = LocalAppTypography.current.headline.copy(color = LocalAppColors.current.onBackground)
            val context = LocalContext.current

            Text(
                text = description.toAnnotatedString(headlineStyle.toSpanStyle(), context, null),
                modifier = Modifier.padding(top = Dimens.textSpacing),
                style = LocalAppTypography.current.body.copy(color = LocalAppColors.current.textSecondary)
            )

            AppDivider(modifier = Modifier.padding(top = Dimens.sectionSpacing))

            // The label takes weight 1f, so it fills the free width and pushes the value to the
            // end of the row.
            Row(
                modifier = Modifier.padding(vertical = Dimens.screenPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = resolveText(infoLabel),
                    modifier = Modifier.weight(1f),
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.label
                )
                Text(
                    text = resolveText(infoValue),
                    color = LocalAppColors.current.onBackground,
                    style = LocalAppTypography.current.labelBold
                )
            }

            AppDivider(modifier = Modifier.padding(bottom = Dimens.sectionSpacing))

            Spacer(modifier = Modifier.weight(1f))

            AppDivider()

            // The field only shows cardValue from the state. Typed text appears only after
            // onCardValueChange leads to a new state with the updated value.
            AppTextField(
                label = resolveString(AppStrings.cardFieldLabel),
                value = cardValue,
                onValueChange = { actions.onCardValueChange(it) },
                modifier = Modifier.padding(top = Dimens.screenPadding)
            )

            // When note is null, nothing is drawn between the field and the button.
            note?.also {
                Text(
                    text = resolveText(it),
                    modifier = Modifier.padding(top = Dimens.textSpacing),
                    color = LocalAppColors.current.textNote,
                    style = LocalAppTypography.current.note
                )
            }

            // isLoading comes from the state, so the button shows its loading look while the
            // change request is running.
            AppButton(
                onClick = actions::onChangeCard,
                text = resolveText(buttonText),
                modifier = Modifier
                    .padding(top = Dimens.sectionSpacing)
                    .fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = LocalAppColors.current.buttonBackground,
                    contentColor = LocalAppColors.current.onButton,
                    disabledContainerColor = LocalAppColors.current.buttonDisabled,
                    disabledContentColor = LocalAppColors.current.onButton
                ),
                isLoading = isLoading
            )

            // The footer is cut off after three lines.
            Text(
                text = resolveString(AppStrings.footerNote),
                color = LocalAppColors.current.textHint,
                maxLines = 3,
                style = LocalAppTypography.current.caption
            )

            // clickable comes before padding, so the padding area also responds to taps.
            Text(
                text = resolveString(AppStrings.linkText),
                modifier = Modifier
                    .clickable { actions.onLinkClick() }
                    .padding(vertical = Dimens.linkPadding),
                color = LocalAppColors.current.link,
                style = LocalAppTypography.current.linkStyle
            )
        }
    }
}

@Composable
fun LordaLinScreenUi(screen: PaymentCardChangeScreen, modifier: Modifier) {

    // Each new value from uiState triggers a recomposition, and the when block below picks the
    // view again.
    val uiState by screen.uiState.collectAsState()
    val context = LocalContext.current
    // The cast throws if the screen's view model is not a LordaLinViewModel; the same
    // object supplies both the actions and the dismiss callback.
    val actions = screen.viewModel as LordaLinViewModel
    // The dismiss callback goes into the error message, so closing the dialog tells the view model
    // to clear the error.
    val errorDismiss = { actions.onErrorDismissed() }
    // The same back handler serves the error result, the success result and the loading screen.
    val action = actions::onBack

    // status is checked before loadState. For example, status SUCCESS with loadState LOADING still
    // shows the success screen. The loading screen appears only when status is neither ERROR nor
    // SUCCESS.
    when (uiState.status) {
        RequestStatus.ERROR -> {
            ErrorResultScreen(
                title = resolveString(AppStrings.errorTitle),
                message = resolveString(AppStrings.errorMessage),
                onOk = action,
            )
        }
        RequestStatus.SUCCESS -> {
            SuccessResultScreen(
                title = resolveString(AppStrings.successTitle),
                message = AnnotatedString(resolveString(AppStrings.successMessage)),
                agree = resolveString(AppStrings.successButton),
                logoId = 2131230961,
                onOk = action,
                accentColor = LocalAppColors.current.accent
            )
        }
        else -> {
            if (uiState.loadState == LoadState.LOADING) {
                LoadingScreen(onBack = action)
            } else {
                LordaLinScreenContent(uiState, actions, modifier)
            }
        }
    }

    // The dialog sits outside the when block, so it can appear over any of the four views.
    uiState.error?.also {
        ErrorDialog(toErrorMessage(it, errorDismiss), null)
    }

    // Opens the URLs requested by the screen's events.
    val events = screen.events
    // Keyed on the flow object, so collection restarts only when a different flow arrives. It is
    // cancelled when this composable leaves the composition.
    LaunchedEffect(events) {
        events.collect(uriCollector(context))
    }
}
