/*
 * Narrows the form text field to a plain one that never shows the error outline, forwarding label,
 * value, handler and modifier.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import commonui.InputTextField

/** A form's one-line text field with a floating [label]. */
@Composable
fun AppTextField(label: String, value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier) {
    InputTextField(value = value, onValueChange = onValueChange, modifier = modifier, label = label, isError = false)
}
