/*
 * Maps the add-a-user form's parameter names onto the shared dialog.showDialog, passing every
 * argument through unchanged.
 */
package feedback

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import dialog.showDialog

/** The full-screen message with an icon and one button, under the names the add-a-user form uses. */
@Composable
fun ShowDialogContent(
    title: String,
    message: AnnotatedString,
    buttonText: String,
    @DrawableRes iconRes: Int,
    onButtonClick: () -> Unit,
) {
    // The form's buttonText and iconRes become the dialog's confirmButtonText and buttonIcon, and
    // onButtonClick runs as its confirm action.
    showDialog(
        title = title,
        message = message,
        confirmButtonText = buttonText,
        onConfirm = onButtonClick,
        buttonIcon = iconRes
    )
}
