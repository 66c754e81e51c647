/*
 * Builds a number-keyboard text field with a clickable trailing icon and a one-line supporting
 * text, drawn by TextFieldWithState. A remembered width state is handed to a density-keyed layout
 * callback and read back as the supporting text's maximum width. The caller's modifier gets
 * padding, a test tag, semantics and the layout callback, in that order.
 */
package app.textfield2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.textfield.Emphasis
import app.textfield.TextFieldColors
import app.textfield.ErrorState as TextFieldState
import app.textfield.TextFieldWithState
import layoutlambdas.LayoutCallbackLambda
import semanticlambdas.SemanticsLambda
import lambdas.ComposeStrings
import tags.TestTags
import text.TitleText
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalColors
import app.theme2.LocalWidgetShapes as LocalShapes
import app.theme2.LocalWidgetTypography as LocalTypography
import app.theme2.supportingTextStyle
import app.theme2.inputTextSmall

@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: TitleText?,
    textFieldPlaceholder: String,
    backgroundColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    supportingText: String?,
) {
    // Captured so the layout callback can be recreated when screen density changes.
    val density = LocalDensity.current
    // Width kept up to date by the layout callback and applied to the supporting text.
    val supportingTextWidth = remember { mutableStateOf(0.dp) }
    // These are keyboard options, not a shape, and they request the number keyboard type.
    val shape = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number)
    val modifier2 = modifier
        .padding(top = Dimens.fieldVerticalSpacing, bottom = Dimens.fieldBottomPadding)
        .testTag(ComposeStrings.stringResource(TestTags.textField))
    // Remembered so the same semantics lambda is reused across recompositions.
    val semanticsProperties = remember { SemanticsLambda(2) }
    val modifier3 = modifier2.semantics(mergeDescendants = false, properties = semanticsProperties)
    // Keyed on density, so a new callback is made whenever density changes; it receives the width
    // state it updates.
    val layoutCallback = remember(density) { LayoutCallbackLambda(1, density, supportingTextWidth) }
    val modifier4 = modifier3.onGloballyPositioned(layoutCallback)
    // A null label becomes an empty string when the state below is built.
    val text: String? = if (label == null) {
        null
    } else {
        ComposeStrings.text(label)
    }
    val textFieldState = TextFieldState.of(text ?: "", false)
    val paddingValues = PaddingValues(
        start = Dimens.contentStartPadding,
        top = Dimens.contentVerticalPadding,
        end = Dimens.contentEndPadding,
        bottom = Dimens.contentVerticalPadding,
    )
    val emphasis = Emphasis.Default
    // These are the default field colours, with only the cursor switched to the theme accent.
    val colors = TextFieldColors.defaults().copy(cursorColor = LocalColors.current.accent)
    // The arguments are positional, so reordering them would pass values to the wrong parameters
    // of TextFieldWithState.
    TextFieldWithState(
        value,
        onValueChange,
        textFieldState,
        modifier4,
        textFieldPlaceholder,
        "",
        {
            // aspectRatio(1f) keeps the box square, and padding comes before background, so the
            // coloured shape is inset from the end while the whole box runs onClick.
            Box(
                modifier = Modifier.size(Dimens.iconBoxSize)
                    .aspectRatio(1f)
                    .padding(end = Dimens.iconEndPadding)
                    .background(backgroundColor, LocalShapes.current.iconShape)
                    .clickable(onClick = onClick)
            ) {
                val tint = LocalColors.current.iconTint
                val iconModifier = Modifier.align(Alignment.Center)
                Icon(painterResource(2131230945), null, iconModifier, tint)
            }
        },
        {
            // The row is always emitted, but it stays empty when there is no supporting text.
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimens.fieldVerticalSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (supportingText != null) {
                    val style = LocalTypography.current.supportingTextStyle
                    val color = LocalColors.current.supportingText
                    Text(
                        supportingText,
                        Modifier.widthIn(max = supportingTextWidth.value),
                        color,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = style,
                    )
                }
            }
        },
        paddingValues,
        shape,
        KeyboardActions.Default,
        VisualTransformation.None,
        remember { MutableInteractionSource() },
        colors,
        LocalTypography.current.inputTextSmall,
        emphasis,
    )
}
