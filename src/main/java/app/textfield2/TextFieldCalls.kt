/*
 * Adapts flat top-up section arguments to TextField: the label text is wrapped in TextValue, the
 * colour arrives as a Long, and amount is turned into a string.
 */
package app.textfield2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import lambdas.ComposeStrings
import text.TextValue
import text.TitleText

/**
 * [TextField] in the shape the top-up section calls it: [onLabelClick] runs from the icon box,
 * [color] (a packed Compose colour value) is the box's background and [amount] the supporting text.
 */
@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    placeholder: String,
    onLabelClick: () -> Unit,
    amount: TitleText,
    color: Long,
    modifier: Modifier = Modifier,
) {
    // Color(color.toULong()) reverses Color.value.toLong(). The same 64 bits are read back as the
    // packed colour, so no channel is rescaled.
    TextField(
        value = value,
        onValueChange = onValueChange,
        label = TextValue(label),
        textFieldPlaceholder = placeholder,
        backgroundColor = Color(color.toULong()),
        onClick = onLabelClick,
        modifier = modifier,
        supportingText = ComposeStrings.text(amount),
    )
}
