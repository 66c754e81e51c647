/*
 * Fixes the shared text-field body to a floating label and the default keyboard options. The
 * value, change handler, modifier, label and error flag are left to the caller.
 */
package commonui

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.textfield.TextFieldBody

/** A form's one-line text field with a floating [label], outlined in the error colour on [isError]. */
@Composable
fun InputTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String,
    isError: Boolean,
) {
    TextFieldBody(
        value = value,
        onValueChange = onValueChange,
        floatingLabel = true,
        modifier = modifier,
        label = label,
        keyboardOptions = KeyboardOptions.Default,
        isError = isError,
    )
}
