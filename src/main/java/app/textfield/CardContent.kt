/*
 * Bundles every setting of a text field into a function that runs in a CustomCardScope, so a card
 * can render the field as its content. When invoked, it passes each stored property unchanged to
 * TextFieldBody, with value passed as currentValue. It also adds showSubtleError = true, which
 * callers of this class cannot change.
 */
package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.text.TextStyle
import app.theme2.TextFieldShape
import app.theme2.TextFieldTextStyle

internal class CardContent(
    private val title: String,
    private val onValueChange: (String) -> Unit,
    private val value: String,
    private val leadingIcon: @Composable (() -> Unit)?,
    private val keyboardOptions: KeyboardOptions,
    private val textFieldColors: TextFieldColors,
    private val textStyle: TextFieldTextStyle,
    private val shape: TextFieldShape,
    private val enabled: Boolean,
    private val placeholder: String?,
    private val singleLine: Boolean,
    private val label: String?,
    private val emphasis: Emphasis,
    private val readOnly: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val trailingIcon: @Composable (() -> Unit)?,
    private val textColor: TextStyle
) : @Composable CustomCardScope.() -> Unit {
    @Composable
    override fun CustomCardScope.invoke() {
        // The CustomCardScope receiver is not used. The body sees only the values captured at
        // construction, and all of them are val, so showing a different value or state needs a new
        // CardContent instance.
        TextFieldBody(
            title = title,
            onValueChange = onValueChange,
            showSubtleError = true,
            currentValue = value,
            leadingIcon = leadingIcon,
            keyboardOptions = keyboardOptions,
            textFieldColors = textFieldColors,
            textStyle = textStyle,
            shape = shape,
            enabled = enabled,
            placeholder = placeholder,
            singleLine = singleLine,
            label = label,
            emphasis = emphasis,
            readOnly = readOnly,
            interactionSource = interactionSource,
            trailingIcon = trailingIcon,
            textColor = textColor
        )
    }
}
