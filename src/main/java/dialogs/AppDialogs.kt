/*
 * Draws the app's two full-screen results, an error and a finished payment, through j5's dialog
 * composables, turning plain strings into AnnotatedString messages.
 */
package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.kaktus.mobil.android.R
import j5.showDefaultErrorDialog
import j5.showDialog

/** The full-screen error message with one button running [onDismiss]; [tag] is its test tag. */
@Composable
fun AppErrorDialog(title: String, message: String, onDismiss: () -> Unit, tag: String?) {
    // Without a tag the plain Modifier is used, so the dialog then carries no test tag.
    showDefaultErrorDialog(
        onClick = onDismiss,
        modifier = if (tag != null) Modifier.testTag(tag) else Modifier,
        title = title,
        message = AnnotatedString(message),
    )
}

/** The full-screen message of a finished payment; its button runs [onBack]. */
@Composable
fun AppSuccessDialog(onBack: () -> Unit, modifier: Modifier) {
    // Title, message and button label are read from string resources during composition; the icon
    // is a raw resource id passed through as it is.
    showDialog(
        title = stringResource(R.string.order_summary_success_title),
        message = AnnotatedString(stringResource(R.string.order_summary_success_message)),
        buttonText = stringResource(R.string.successDialogButton),
        iconResource = 2131230961,
        onClick = onBack,
        modifier = modifier,
    )
}
