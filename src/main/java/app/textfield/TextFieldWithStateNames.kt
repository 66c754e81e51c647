/*
 * Adapts the OTP screen's flat, mostly nullable arguments to TextFieldWithState. Every edit passes
 * through filteredChange before the caller sees it: with digitFilter true and maxLength 4, typing
 * "12a345" keeps "12345" and then cuts it to "1234". The field is built as a lambda so it can run
 * either directly or inside a MaterialTheme whose medium shape is textFieldShape. A missing
 * description becomes an empty supporting text. When its resource is set, a trailing icon takes
 * the place of the suffix text.
 */
package app.textfield

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * [TextFieldWithState] under the parameter names of the OTP screen: the enabled and error flags
 * become the [ErrorState], [hint] the placeholder and [description] the supporting text. The error
 * text itself is drawn by the caller, so an error only switches the field to its error colours.
 * Null options keep the field's defaults.
 */
@Composable
fun TextFieldWithState(
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    maxLength: Int?,
    hint: String?,
    description: String?,
    @DrawableRes leadingIconRes: Int?,
    leadingIconTintColor: Color?,
    leadingIconOnClickCallback: (() -> Unit)?,
    @DrawableRes trailingIconRes: Int?,
    trailingIconTintColor: Color?,
    trailingIconOnClickCallback: (() -> Unit)?,
    suffix: String?,
    modifier: Modifier,
    keyboardOptions: KeyboardOptions,
    enableError: Boolean,
    digitFilter: Boolean?,
    textFieldShape: CornerBasedShape?,
    backgroundColor: Color?,
) {
    // One background colour fills both the normal and the error container, so switching to the
    // error state keeps the same background. A null colour keeps both defaults.
    val colors = TextFieldColors.defaults().let { defaults ->
        if (backgroundColor == null) defaults
        else defaults.copy(containerColor = backgroundColor, errorContainerColor = backgroundColor)
    }
    // Digits only when asked, then cut to maxLength, before the value reaches the caller.
    val filteredChange: (String) -> Unit = { text ->
        val digits = if (digitFilter == true) text.filter { it.isDigit() } else text
        onValueChange(if (maxLength != null) digits.take(maxLength) else digits)
    }
    val field: @Composable () -> Unit = {
        TextFieldWithState(
            value = value,
            onValueChange = filteredChange,
            state = when {
                // Disabled is checked first, so enabled false with enableError true still gives
                // Disabled. Invalid is built with no arguments.
                !enabled -> ErrorState.Disabled
                enableError -> ErrorState.Invalid()
                else -> ErrorState.Default
            },
            modifier = modifier,
            label = hint,
            supportingText = description ?: "",
            leadingIcon = fieldIcon(leadingIconRes, leadingIconTintColor, leadingIconOnClickCallback),
            trailingIcon = fieldIcon(trailingIconRes, trailingIconTintColor, trailingIconOnClickCallback)
                ?: suffix?.let { text -> { Text(text) } },
            contentPadding = TextFieldDefaults.contentPaddingWithoutLabel(),
            keyboardOptions = keyboardOptions,
            colors = colors,
            emphasis = Emphasis.Default,
        )
    }
    // The field draws its background and border in the theme's medium shape.
    if (textFieldShape != null) {
        // copy swaps only the medium shape. Colours, typography and the other shapes come from the
        // enclosing MaterialTheme, because the parameters left out default to its current values.
        MaterialTheme(shapes = MaterialTheme.shapes.copy(medium = textFieldShape), content = field)
    } else {
        field()
    }
}

/** An icon slot for [iconRes], tinted and clickable when those are given; null without an icon. */
private fun fieldIcon(@DrawableRes iconRes: Int?, tint: Color?, onClick: (() -> Unit)?): (@Composable () -> Unit)? =
    iconRes?.let { res ->
        {
            // contentDescription is null, so accessibility services treat the icon as decorative.
            // Without onClick no clickable is added, and a missing tint falls back to the current
            // content colour.
            Icon(
                painter = painterResource(res),
                contentDescription = null,
                modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier,
                tint = tint ?: LocalContentColor.current,
            )
        }
    }
