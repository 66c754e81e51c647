/*
 * A thin composable that shows the success message through the shared showDialog, passing the text
 * as the message and the button's label, icon and click.
 */
package success

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import dialog.showDialog

/** The full-screen success message with an [icon], [title], [text] and one button ([bottomText]). */
@Composable
fun SuccessLayout(title: String, text: AnnotatedString, bottomText: String, @DrawableRes icon: Int, buttonClick: () -> Unit) {
    showDialog(title = title, message = text, confirmButtonText = bottomText, onConfirm = buttonClick, buttonIcon = icon)
}
