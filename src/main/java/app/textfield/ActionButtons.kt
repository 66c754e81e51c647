package app.textfield

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import app.theme2.Dimens
import app.theme2.LocalWidgetShapes as LocalCustomShapes
import app.theme2.LocalWidgetTypography as LocalCustomTypography
import app.theme2.titleStyle

/**
 * Shows a progress indicator in place of the content while isLoading is true; clicks are then
 * ignored. The label's size is captured while isLoading is false, so the button does not shrink or
 * jump when the indicator replaces it. A [leadingIcon] is shown before the label.
 */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    colors: ButtonColors = primaryButtonColors(),
    isLoading: Boolean = false,
    enabled: Boolean = true,
    leadingIcon: (@Composable RowScope.() -> Unit)? = null,
) {

    // Last measured size in Dp; DpSize.Zero means nothing has been measured yet, so no fixed size
    // is applied.
    var size by remember { mutableStateOf(DpSize.Zero) }
    val density = LocalDensity.current

    // While the progress indicator is shown, the button keeps its last measured size
    val rememberModifier = modifier.then(
        if (size != DpSize.Zero && isLoading) Modifier.size(size.width, size.height) else Modifier
    )

    // Measures only while isLoading is false, so the frozen size is never overwritten by the
    // smaller indicator layout.
    val sizeChangedModifier = rememberModifier.onSizeChanged { newSize ->
        if (!isLoading) {
            // Pixels are converted with the current density so the value can feed Modifier.size,
            // which takes Dp.
            size = with(density) { DpSize(newSize.width.toDp(), newSize.height.toDp()) }
        }
    }

    // onClick is dropped while isLoading is true, so a second tap during loading does nothing.
    Button(
        onClick = { if (!isLoading) onClick() },
        modifier = sizeChangedModifier,
        enabled = enabled,
        shape = LocalCustomShapes.current.button,
        colors = colors,
        contentPadding = PaddingValues(
            horizontal = Dimens.horizontal,
            vertical = Dimens.vertical
        )
    ) {
        // If the button starts with isLoading true, no size has been captured yet, so the content
        // is shown instead of an unsized indicator.
        if (isLoading && size != DpSize.Zero) {
            CircularProgressIndicator(
                modifier = Modifier.size(Dimens.progressIndicatorSize),
                color = LocalContentColor.current,
                strokeWidth = Dimens.strokeWidth
            )
        } else {
            leadingIcon?.invoke(this)
            Text(text)
        }
    }
}

/**
 * Outlined form of ActionButton with the same loading and size-freezing rules; the border follows
 * the enabled or disabled content color.
 */
@Composable
fun OutlinedActionButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    colors: ButtonColors,
    isLoading: Boolean = false,
    enabled: Boolean = true,
) {

    var size by remember { mutableStateOf(DpSize.Zero) }
    val density = LocalDensity.current

    // While the progress indicator is shown, the button keeps its last measured size
    val rememberModifier = modifier.then(
        if (size != DpSize.Zero && isLoading) Modifier.size(size.width, size.height) else Modifier
    )

    // As in ActionButton, the size is recorded only outside the loading state.
    val sizeChangedModifier = rememberModifier.onSizeChanged { newSize ->
        if (!isLoading) {
            size = with(density) { DpSize(newSize.width.toDp(), newSize.height.toDp()) }
        }
    }

    OutlinedButton(
        onClick = { if (!isLoading) onClick() },
        modifier = sizeChangedModifier,
        enabled = enabled,
        shape = LocalCustomShapes.current.button,
        colors = colors,
        border = BorderStroke(
            Dimens.strokeWidth,
            if (enabled) colors.contentColor else colors.disabledContentColor
        ),
        contentPadding = PaddingValues(
            horizontal = Dimens.outlinedHorizontal,
            vertical = Dimens.outlinedVertical
        )
    ) {
        // The indicator appears only once a size was measured; otherwise the text is shown.
        if (isLoading && size != DpSize.Zero) {
            CircularProgressIndicator(
                modifier = Modifier.size(Dimens.progressIndicatorSize),
                color = LocalContentColor.current,
                strokeWidth = Dimens.strokeWidth
            )
        } else {
            Text(
                text = text,
                modifier = Modifier.padding(Dimens.inset),
                textAlign = TextAlign.Center,
                style = LocalCustomTypography.current.titleStyle
            )
        }
    }

}
