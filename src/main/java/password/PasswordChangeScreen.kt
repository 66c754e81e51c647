/*
 * Draws the password change form from the component's state flow and sends every edit, toggle,
 * submit and back press to the view model that produced that state. While the phase is anything
 * but SUCCESS, three masked fields, an optional error text and the save button are shown. On
 * SUCCESS, only the confirmation and an OK button remain. An error dialog is drawn on top whenever
 * the state carries one, whatever the phase.
 */
package password

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.kaktus.mobil.android.R
import app.textfield.ActionButton
import app.textfield.AppTopBar
import app.roaming.result.createFromError
import dialogs.ErrorDialog
import androidx.compose.runtime.remember
import com.arkivanov.essenty.instancekeeper.getOrCreate
import org.koin.core.component.get
import formattedtext.toAnnotatedString
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import passwordchange.PasswordChangeComponent
import passwordchange.PasswordChangeViewModel
import passwordchange.ScreenState
import profile.UiInputState
import usage.LoadingStatus

/**
 * The menu's password change: the current password, the new one twice, then save; a note
 * once it is changed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PasswordChangeScreen(feature: PasswordChangeComponent, modifier: Modifier) {
    // Collecting the state flow makes every new emission recompose the whole screen, so each field
    // always shows the view model's current text and flags.
    val state by feature.state.collectAsState()
    // The component keeps its view model under the instance keeper's default key (its type), so
    // the screen acts on that same one, the one whose state it shows.
    val actions = remember(feature) { feature.instanceKeeper.getOrCreate { feature.get<PasswordChangeViewModel>() } }
    // Read here because toAnnotatedString below needs a Context to resolve the text, and
    // LocalContext can only be read in composition.
    val context = LocalContext.current
    Column(modifier = modifier) {
        // Back in the top bar and OK after success both call onBackPressed, so leaving works the
        // same way from either phase.
        AppTopBar(title = stringResource(R.string.password_change_title), onBack = actions::onBackPressed)
        Column(modifier = Modifier.padding(16.dp)) {
            // Only SUCCESS is tested, so USER_INPUT, or any phase added later, falls through to
            // the editable form.
            if (state.screenState == ScreenState.SUCCESS) {
                Text(text = stringResource(R.string.password_changed))
                ActionButton(onClick = actions::onBackPressed, text = stringResource(R.string.com_base_ok))
            } else {
                // Each field is bound to its own UiInputState and setter, so typing in one field
                // never touches the text or mask flag of the others.
                PasswordField(
                    label = stringResource(R.string.password_current),
                    input = state.contentData.currentPassword,
                    onValueChange = actions::setOldPassword,
                    onToggle = actions::toggleOldPasswordVisibility,
                )
                PasswordField(
                    label = stringResource(R.string.password_new),
                    input = state.contentData.newPassword,
                    onValueChange = actions::setNewPassword,
                    onToggle = actions::toggleNewPasswordVisibility,
                )
                // The repeat field has its own visibility toggle, so it can be unmasked on its own
                // to compare it with the new password.
                PasswordField(
                    label = stringResource(R.string.password_repeat),
                    input = state.contentData.repeatPassword,
                    onValueChange = actions::setRepeatPassword,
                    onToggle = actions::toggleRepeatPasswordVisibility,
                )
                // No text is shown while inputErrorText is null; when set, it is resolved with the
                // bold SpanStyle passed in.
                state.inputErrorText?.let {
                    Text(text = it.toAnnotatedString(SpanStyle(fontWeight = FontWeight.Bold), context))
                }
                // Disabled unless isNewPasswordValid is exactly true, so both false and a null
                // (not yet judged) value block submitting; the button shows a spinner while the
                // request is LOADING.
                ActionButton(
                    onClick = actions::submit,
                    text = stringResource(R.string.password_change_save),
                    modifier = Modifier.fillMaxWidth(),
                    isLoading = state.requestLoadingStatus == LoadingStatus.LOADING,
                    enabled = state.isNewPasswordValid == true,
                )
            }
        }
    }
    // A refused change: dismissing the dialog goes back to the form as it was.
    state.errorDialog?.let { ErrorDialog(createFromError(it) { actions.reset() }, null) }
}

/**
 * One outlined, single-line password input whose text, error flag and masking all come from the
 * given UiInputState.
 */
@Composable
private fun PasswordField(label: String, input: UiInputState, onValueChange: (String) -> Unit, onToggle: () -> Unit) {
    // hasError only colours the field; the message itself comes from the screen's inputErrorText.
    OutlinedTextField(
        value = input.text,
        onValueChange = onValueChange,
        label = { Text(text = label) },
        isError = input.hasError,
        singleLine = true,
        visualTransformation = if (input.isMasked) PasswordVisualTransformation() else VisualTransformation.None,
        trailingIcon = {
            TextButton(onClick = onToggle) {
                // The label names the action the button will take: "show" while the text is
                // masked, "hide" while it is visible.
                Text(text = stringResource(if (input.isMasked) R.string.password_show else R.string.password_hide))
            }
        },
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
    )
}
