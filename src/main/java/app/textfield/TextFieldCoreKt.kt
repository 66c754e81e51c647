/*
 * Builds Compose text fields around one shared body: TextFieldBody draws a BasicTextField with its
 * own background and border, gives the label, icons and padding to Material's DecorationBox, and
 * shows a supporting or error line below it through SupportingText. TextFieldWithState and
 * TextFieldWithStateAndLayout turn an ErrorState into the enabled, isError and errorText flags the
 * body takes. They differ mainly in whether the label is a placeholder or floats. CardTextField
 * puts a floating-label body on a flat Card coloured from LocalColors. The field, its decoration
 * box and the border colour all read focus from one interaction source, so they always agree on
 * focus.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.textfield

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.surface.flatCardElevation
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalColors
import app.theme2.LocalWidgetTypography as LocalTypography
import app.theme2.inputText
import app.theme2.inputTextSmall

/**
 * Shared text field used by all variants in this file: a [BasicTextField] with its own
 * background and border, followed by an animated supporting-text row.
 *
 * [floatingLabel] decides whether [label] is shown as a floating label or as a placeholder.
 */
@Composable
fun TextFieldBody(
    value: String,
    onValueChange: (String) -> Unit,
    floatingLabel: Boolean,
    modifier: Modifier = Modifier,
    label: String?,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    contentPadding: PaddingValues =
        if (floatingLabel) {
            // A floating label needs room above the text to move into, so the default padding
            // depends on floatingLabel. That parameter is declared earlier, so this default can
            // read it.
            TextFieldDefaults.contentPaddingWithLabel()
        } else {
            // Without a floating label, the label is shown as a placeholder inside the input area,
            // so ordinary padding is enough.
            TextFieldDefaults.contentPaddingWithoutLabel()
        },
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    enabled: Boolean = true,
    supportingText: String = "",
    isError: Boolean,
    errorText: String = "",
    emphasis: Emphasis = Emphasis.Default,
    singleLine: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: TextFieldColors = TextFieldColors.defaults(),
    textStyle: TextStyle = LocalTypography.current.inputText,
    contentType: ContentType? = null,
) {
    // This is read here, in composable scope, because CompositionLocal values cannot be read
    // inside the plain lambda given to onPreviewKeyEvent below.
    val focusManager = LocalFocusManager.current
    // Only the label or placeholder text uses this value; the text style passed to BasicTextField
    // is built from colors.textColor directly.
    val textColor = if (enabled) colors.textColor else colors.disabledTextColor

    Column(modifier = modifier) {
        // This is collected from the same interactionSource handed to BasicTextField and
        // DecorationBox, so it recomposes the border each time the field gains or loses focus.
        val isFocused by interactionSource.collectIsFocusedAsState()
        val shape = MaterialTheme.shapes.medium
        // Error takes priority over focus, so an invalid field keeps the error border while the
        // user is typing in it.
        val borderColor =
            if (isError) {
                colors.errorBorderColor
            } else if (isFocused) {
                colors.focusedBorderColor
            } else {
                colors.unfocusedBorderColor
            }
        // Error takes priority over disabled here. TextFieldWithState never sets both, but a
        // CardTextField caller passing isError = true and enabled = false gets the error
        // container.
        val containerColor =
            if (isError) {
                colors.errorContainerColor
            } else if (!enabled) {
                colors.disabledContainerColor
            } else {
                colors.containerColor
            }

        // The border is drawn after the background, so it sits on top of the filled shape. In the
        // decoration box, a null label gives null labelContent, so neither the label slot nor the
        // placeholder slot shows anything. A non-null label goes to exactly one of the two slots,
        // chosen by floatingLabel.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .background(containerColor, shape)
                .defaultMinSize(minWidth = TextFieldDefaults.MinWidth, minHeight = TextFieldDefaults.MinHeight)
                .border(Dimens.borderWidth, SolidColor(borderColor), shape)
                // Single-line fields move focus to the next field on Tab.
                .onPreviewKeyEvent { event ->
                    if (singleLine && event.type == KeyEventType.KeyDown && event.key == Key.Tab) {
                        // Returning true consumes the Tab press before the text field sees it, so
                        // no tab character is inserted. Multi-line fields return false, and the
                        // key reaches the field as normal input.
                        focusManager.moveFocus(FocusDirection.Next)
                        true
                    } else {
                        false
                    }
                }
                .then(
                    if (contentType != null) {
                        // The autofill content type is attached only when one is given. Otherwise
                        // the empty Modifier makes then() add nothing.
                        Modifier.semantics { this.contentType = contentType }
                    } else {
                        Modifier
                    },
                ),
            enabled = enabled,
            readOnly = !enabled,
            textStyle = textStyle.copy(color = colors.textColor),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(colors.cursorColor),
            decorationBox = { innerTextField ->
                val labelContent: (@Composable () -> Unit)? =
                    label?.let { text -> { Text(text = text, color = textColor) } }
                TextFieldDefaults.DecorationBox(
                    value = value,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = singleLine,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    label = if (floatingLabel) labelContent else null,
                    placeholder = if (floatingLabel) null else labelContent,
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon,
                    contentPadding = contentPadding,
                    // Background and border are drawn by the text field's own modifier.
                    container = {},
                )
            },
        )

        // The error text replaces the supporting text only when it is not blank.
        val shownText = if (isError && errorText.isNotBlank()) errorText else supportingText
        // The icon colour depends only on isError, while the text colour below also depends on
        // emphasis.
        val iconColor = if (isError) colors.errorSupportingIconColor else colors.supportingIconColor
        val supportingColor =
            if (isError) {
                // Only Default emphasis shows an error in error colours. With Tertiary or
                // Secondary, errorText still replaces the supporting text, but it keeps the normal
                // supporting colour and the Info icon instead of Warning.
                when (emphasis) {
                    Emphasis.Default -> colors.errorSupportingTextColor
                    Emphasis.Tertiary, Emphasis.Secondary -> colors.supportingTextColor
                }
            } else {
                colors.supportingTextColor
            }
        // SupportingText hides the row when shownText is blank. For example, isError = true with a
        // blank errorText and a blank supportingText shows no line at all, although the border and
        // container still switch to error colours.
        SupportingText(
            text = shownText,
            color = supportingColor,
            icon = {
                Icon(
                    imageVector =
                        if (isError && emphasis == Emphasis.Default) Icons.Filled.Warning else Icons.Filled.Info,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = iconColor,
                )
            },
        )
    }
}

/**
 * Text field whose enabled and error appearance is driven by [state]; [label] is shown as a
 * placeholder.
 */
@Composable
fun TextFieldWithState(
    value: String,
    onValueChange: (String) -> Unit,
    state: ErrorState,
    modifier: Modifier,
    label: String?,
    supportingText: String = "",
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    contentPadding: PaddingValues,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: TextFieldColors,
    textStyle: TextStyle = LocalTypography.current.inputTextSmall,
    emphasis: Emphasis,
) {
    // These vals have no initialiser. Each branch of the when below must assign all three, and the
    // compiler's definite-assignment check enforces this.
    val enabled: Boolean
    val isError: Boolean
    val errorText: String
    // Disabled gives a disabled field with no error, and Default gives an enabled field with no
    // error. Invalid keeps the field enabled but marks it as an error and shows state.message as
    // the error text.
    when (state) {
        is ErrorState.Disabled -> {
            errorText = ""
            enabled = false
            isError = false
        }
        is ErrorState.Default -> {
            enabled = true
            errorText = ""
            isError = false
        }
        is ErrorState.Invalid -> {
            errorText = state.message
            enabled = true
            isError = true
        }
    }
    // The label is passed as a placeholder (floatingLabel = false) and the field is forced to a
    // single line. The caller must supply padding, colours and emphasis, because this function
    // gives them no defaults.
    TextFieldBody(
        value = value,
        onValueChange = onValueChange,
        floatingLabel = false,
        modifier = modifier,
        label = label,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        contentPadding = contentPadding,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        visualTransformation = visualTransformation,
        enabled = enabled,
        supportingText = supportingText,
        isError = isError,
        errorText = errorText,
        emphasis = emphasis,
        singleLine = true,
        interactionSource = interactionSource,
        colors = colors,
        textStyle = textStyle,
    )
}

/**
 * Text field whose enabled and error appearance is driven by [state]; [label] is shown as a
 * floating label.
 */
@Composable
fun TextFieldWithStateAndLayout(
    value: String,
    onValueChange: (String) -> Unit,
    state: ErrorState,
    modifier: Modifier,
    label: String?,
    supportingText: String = "",
    trailingIcon: (@Composable () -> Unit)? = null,
    contentPadding: PaddingValues = TextFieldDefaults.contentPaddingWithLabel(),
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: TextFieldColors = TextFieldColors.defaults(),
    textStyle: TextStyle = LocalTypography.current.body,
    emphasis: Emphasis.Default = Emphasis.Default,
) {
    // This uses the same ErrorState mapping as TextFieldWithState; only the order of the
    // assignments differs.
    val enabled: Boolean
    val isError: Boolean
    val errorText: String
    when (state) {
        is ErrorState.Disabled -> {
            enabled = false
            isError = false
            errorText = ""
        }
        is ErrorState.Invalid -> {
            errorText = state.message
            enabled = true
            isError = true
        }
        is ErrorState.Default -> {
            isError = false
            enabled = true
            errorText = ""
        }
    }
    // The label floats and there is no leading icon. Because emphasis is typed as
    // Emphasis.Default, an Invalid state always shows error colours and the Warning icon.
    TextFieldBody(
        value = value,
        onValueChange = onValueChange,
        floatingLabel = true,
        modifier = modifier,
        label = label,
        leadingIcon = null,
        trailingIcon = trailingIcon,
        contentPadding = contentPadding,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        visualTransformation = visualTransformation,
        enabled = enabled,
        supportingText = supportingText,
        isError = isError,
        errorText = errorText,
        emphasis = emphasis,
        singleLine = true,
        interactionSource = interactionSource,
        colors = colors,
        textStyle = textStyle,
    )
}

/**
 * Supporting-text row below a text field; only visible while [text] is not blank.
 */
@Composable
fun SupportingText(text: String, color: Color, icon: @Composable () -> Unit) {
    // clearAndSetSemantics drops the icon and the inner Text from the accessibility tree and
    // replaces them with one description equal to text. This way the message is announced once and
    // the icon is not announced at all.
    AnimatedVisibility(
        visible = text.isNotBlank(),
        modifier = Modifier.clearAndSetSemantics { contentDescription = text },
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            icon()
            // This fixed 4dp gap separates the 16dp icon that TextFieldBody passes in from the
            // message.
            Spacer(modifier = Modifier.width(4.dp))
            Text(text = text, color = color)
        }
    }
}

/**
 * [TextFieldBody] with a floating label, placed on a [Card] coloured from the app theme.
 */
@Composable
fun CardTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    label: String?,
    trailingIcon: (@Composable () -> Unit)? = null,
    contentPadding: PaddingValues = TextFieldDefaults.contentPaddingWithLabel(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    enabled: Boolean = true,
    supportingText: String = "",
    isError: Boolean,
    errorText: String = "",
    emphasis: Emphasis.Default = Emphasis.Default,
    singleLine: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: TextFieldColors = TextFieldColors.defaults(),
    textStyle: TextStyle = LocalTypography.current.inputText,
) {
    // The disabled colours repeat the enabled ones, so the card's look does not depend on whether
    // the field inside it is enabled.
    Card(
        modifier = modifier,
        colors = CardColors(
            containerColor = LocalColors.current.background,
            contentColor = LocalColors.current.onBackground,
            disabledContainerColor = LocalColors.current.background,
            disabledContentColor = LocalColors.current.onBackground,
        ),
        elevation = flatCardElevation(),
    ) {
        // The caller's modifier is applied to the Card, so the body gets the default Modifier and
        // fills the card's width. Everything else, including Tab focus movement and the supporting
        // row, comes from TextFieldBody as in the other variants.
        TextFieldBody(
            value = value,
            onValueChange = onValueChange,
            floatingLabel = true,
            label = label,
            leadingIcon = null,
            trailingIcon = trailingIcon,
            contentPadding = contentPadding,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            visualTransformation = visualTransformation,
            enabled = enabled,
            supportingText = supportingText,
            isError = isError,
            errorText = errorText,
            emphasis = emphasis,
            singleLine = singleLine,
            interactionSource = interactionSource,
            colors = colors,
            textStyle = textStyle,
        )
    }
}
