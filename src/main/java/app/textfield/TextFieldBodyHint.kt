/*
 * Adapts sign-in style arguments to TextFieldBody. The hint travels as the label with the floating
 * label turned off, and the optional autofill type becomes a Compose ContentType.
 */
package app.textfield

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.text.input.VisualTransformation
import autofill.AutofillType

/**
 * [TextFieldBody] with [hint] as its placeholder and the [autofillType] the platform may fill in,
 * as the sign-in style forms call it.
 */
@Composable
fun TextFieldBody(
    value: String,
    onValueChange: (String) -> Unit,
    isError: Boolean,
    singleLine: Boolean,
    hint: String,
    keyboardOptions: KeyboardOptions,
    modifier: Modifier = Modifier,
    trailingIcon: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    autofillType: AutofillType? = null,
) {
    TextFieldBody(
        value = value,
        onValueChange = onValueChange,
        floatingLabel = false,
        modifier = modifier,
        label = hint,
        trailingIcon = trailingIcon,
        keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation,
        isError = isError,
        singleLine = singleLine,
        contentType = when (autofillType) {
            // Only Username and Password have a content type. Null or any other AutofillType gives
            // null, so such a field passes no content type.
            AutofillType.Username -> ContentType.Username
            AutofillType.Password -> ContentType.Password
            else -> null
        }
    )
}
