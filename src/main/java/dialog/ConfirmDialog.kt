/*
 * Adapts the screens' confirm-dialog call to j5.showDialog by renaming parameters, adding no state
 * or behaviour of its own.
 */
package dialog

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

/**
 * The full-screen message with an icon header and one confirming button, under the parameter
 * names the screens use.
 */
@Composable
fun showDialog(
    title: String,
    message: AnnotatedString,
    confirmButtonText: String,
    onConfirm: () -> Unit,
    @DrawableRes buttonIcon: Int,
    modifier: Modifier = Modifier,
) {
    // Only the names differ: confirmButtonText becomes buttonText, buttonIcon becomes iconResource
    // and onConfirm becomes onClick.
    j5.showDialog(
        title = title,
        message = message,
        buttonText = confirmButtonText,
        iconResource = buttonIcon,
        onClick = onConfirm,
        modifier = modifier
    )
}
