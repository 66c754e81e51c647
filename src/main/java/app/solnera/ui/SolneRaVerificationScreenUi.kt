/*
 * Renders a one-time-code verification screen that either shows a success dialog or the code entry
 * form, chosen from the current view state. SolneRaVerificationScreenUi collects the component's
 * stateFlow and passes each new state down to LinkOtpContent together with the view model. Data
 * flows only downward from the state, and each user action (back, code edit, submit, resend,
 * dismissing a dialog) goes straight to a view model method reference. Neither composable keeps
 * state of its own, so all screen changes come from new state values.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.solnera.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import text.resolveText as resolve
import text.stringResource
import app.solnera.ui.SolneRaVerificationComponent
import app.solnera.SolneRaVerificationEvent
import app.solnera.ui.SolneRaVerificationViewModelBase
import app.solnera.ui.SolneRaVerificationViewState
import app.resources.ResourceRefs
import text.resourceText as textResource
import app.textfield.ActionButton
import app.textfield.OutlinedActionButton
import app.textfield.TextFieldWithState
import app.textfield.AppTopBar as TopBarComponent
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalColorPalette
import app.theme2.LocalWidgetTypography as LocalCustomTypography
import app.theme2.titleStyle
import formattedtext.toAnnotatedString
import alerts.showDialog as ErrorAlert
import ui.arch.EventsEffect
import j5.showDialog
import ui.errormapping.toAlertState

/**
 * Draws the form purely from s and routes every interaction to c, so the same state always gives
 * the same layout.
 */
@Composable
    fun LinkOtpContent(
        s: SolneRaVerificationViewState,
        c: SolneRaVerificationViewModel,
        modifier: Modifier,
    ) {
        Column(
            modifier = modifier
        ) {
            TopBarComponent(
                title = stringResource(ResourceRefs.solneRaTitle),
                onBack = c::onBack
            )

            // The formatted number is turned into an AnnotatedString with a span style built from
            // the title style in the highlight color, while the rest of the text uses the
            // secondary color and body style.
            Text(
                text = s.formattedMsisdn.toAnnotatedString(
                    LocalCustomTypography.current.titleStyle.toSpanStyle()
                        .copy(color = LocalColorPalette.current.textHighlight),
                    LocalContext.current,
                    null
                ),
                modifier = Modifier.padding(horizontal = Dimens.screenPadding),
                color = LocalColorPalette.current.textSecondary,
                style = LocalCustomTypography.current.body
            )

            Column(modifier = Modifier.padding(horizontal = Dimens.screenPadding, vertical = Dimens.itemSpacing)) {

                // Copied into a local val so the null checks below can smart-cast it and both read
                // the same value.
                val formError = s.formError

                // enableError follows the same null check as the caption below, so the field's
                // error look and the error text appear and disappear together. With maxLength and
                // digitFilter null, this call sets no length cap or input filtering, and the
                // numeric keyboard restricts nothing by itself.
                TextFieldWithState(
                    value = s.otp,
                    onValueChange = c::onOtpChange,
                    enabled = true,
                    maxLength = null,
                    hint = stringResource(ResourceRefs.solneRaHint),
                    description = null,
                    leadingIconRes = null,
                    leadingIconTintColor = null,
                    leadingIconOnClickCallback = null,
                    trailingIconRes = null,
                    trailingIconTintColor = null,
                    trailingIconOnClickCallback = null,
                    suffix = null,
                    modifier = Modifier,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    enableError = formError != null,
                    digitFilter = null,
                    textFieldShape = null,
                    backgroundColor = null
                )

                if (formError != null) {
                    Text(
                        text = resolve(formError),
                        color = LocalColorPalette.current.textError,
                        style = LocalCustomTypography.current.caption
                    )
                }

                // Takes the vertical space left in the column, pushing the two buttons below it
                // down.
                Spacer(Modifier.weight(1f))

                ActionButton(
                    onClick = c::onSubmit,
                    text = stringResource(ResourceRefs.solneRaSubmit),
                    modifier = Modifier.fillMaxWidth(),
                    isLoading = s.isSubmitLoading
                )

                Spacer(Modifier.height(Dimens.itemSpacing))

                // The container is transparent in both enabled and disabled states, so when
                // isResendOtpEnabled is false only the content color changes. The label comes from
                // s.resendText, so the view model decides its wording.
                OutlinedActionButton(
                    c::onResendOtp,
                    resolve(s.resendText),
                    Modifier.fillMaxWidth(),
                    ButtonDefaults.outlinedButtonColors().copy(
                        containerColor = Color.Transparent,
                        contentColor = LocalColorPalette.current.outlinedButtonContent,
                        disabledContainerColor = Color.Transparent,
                        disabledContentColor = LocalColorPalette.current.outlinedButtonDisabledContent
                    ),
                    enabled = s.isResendOtpEnabled)
            }

            // Read into a local val for the same smart-cast reason as formError. The dialog is
            // drawn inside the Column alongside the form, and dismissing it calls
            // onDismissErrorDialog.
            val errorDialog = s.errorDialog
            if (errorDialog != null) {
                ErrorAlert(errorDialog.toAlertState(c::onDismissErrorDialog), null)
            }
        }
    }

    @Composable
    fun SolneRaVerificationScreenUi(screen: SolneRaVerificationComponent, modifier: Modifier) {
        // The delegate reads the latest collected state on each recomposition, so a new state
        // emission redraws the screen.
        val s by screen.stateFlow.collectAsState()
        val c = screen.viewModel
        // The success dialog replaces the form entirely, and only one of the two is composed at a
        // time. Dismissing it calls onDismissSuccessLayout.
        if (s.showSuccessLayout) {
            showDialog(
                stringResource(ResourceRefs.dorneVikSuccessTitle),
                AnnotatedString(resolve(textResource(ResourceRefs.dorneVikSuccessMessage))),
                stringResource(ResourceRefs.successDialogButton),
                2131230961,
                c::onDismissSuccessLayout
            )
        }
        else{ LinkOtpContent(s, c, modifier)}
        // Collects the component's event flow with an empty handler, so emitted events cause no UI
        // change here.
        EventsEffect<SolneRaVerificationEvent>(screen.eventFlow) {
            // no event needs handling on this screen
        }
    }
