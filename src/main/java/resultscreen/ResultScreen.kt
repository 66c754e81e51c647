/*
 * Full-screen result layouts built on the shared dialog helpers. ResultScreen hands its arguments
 * straight to showDialog. SuccessResultScreen only renames its arguments onto ResultScreen.
 * ErrorResultScreen uses the default error dialog instead.
 */
package resultscreen

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import j5.showDefaultErrorDialog
import j5.showDialog

/**
 * The full-screen result of a finished request: an icon on [background], a title, a message and
 * one button.
 */
@Composable
fun ResultScreen(
    title: String,
    message: AnnotatedString,
    buttonText: String,
    @DrawableRes iconRes: Int,
    onButtonClick: () -> Unit,
    background: Color,
) {
    showDialog(
        title = title,
        message = message,
        buttonText = buttonText,
        iconResource = iconRes,
        onClick = onButtonClick,
        backgroundColor = background
    )
}

/** The result of a failed request: the error icon, [title], [message] and an OK button. */
@Composable
fun ErrorResultScreen(title: String, message: String, onOk: () -> Unit) {
    // The plain message is wrapped as an AnnotatedString with no styles, so the error dialog takes
    // the same message type as the other results.
    showDefaultErrorDialog(onClick = onOk, title = title, message = AnnotatedString(message))
}

/** The result of a finished request, its icon on [accentColor], with the [agree] button. */
@Composable
fun SuccessResultScreen(
    title: String,
    message: AnnotatedString,
    agree: String,
    @DrawableRes logoId: Int,
    onOk: () -> Unit,
    accentColor: Color,
) {
    // Only renames: agree becomes the button text, logoId the icon and accentColor the background.
    ResultScreen(
        title = title,
        message = message,
        buttonText = agree,
        iconRes = logoId,
        onButtonClick = onOk,
        background = accentColor
    )
}
