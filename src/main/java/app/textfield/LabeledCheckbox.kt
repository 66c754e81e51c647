package app.textfield

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import usage.LoadingStatus
import app.theme2.Dimens
import app.theme2.LocalWidgetColors as LocalColors
import app.theme2.LocalWidgetTypography as LocalTypography
import app.theme2.labelStyle

/**
 * Basic Labeled Checkbox with an optional icon after the label.
 *
 * @param text: the label on the left of the checkbox
 * @param color: color of the text label
 *
 */
@Composable
fun LabeledCheckbox(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier,
    icon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTypography.current.labelStyle,
    color: Color = LocalColors.current.textPrimary,
    loadingStatus: LoadingStatus = LoadingStatus.IDLE,
    testTag: String? = null,
) {
    Row(
        modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight makes the label and icon take all the width that remains, which pushes the
        // checkbox to the trailing edge.
        Row(
            Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                modifier = Modifier.padding(end = Dimens.paddingSmall),
                color = color,
                style = textStyle,
            )
            // When icon is null, nothing is drawn after the label.
            icon?.invoke()
        }
        // The checkbox is replaced while the status is not idle
        AnimatedContent(
            targetState = loadingStatus == LoadingStatus.IDLE,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
        ) { idle ->
            if (idle) {
                // The test tag is applied only while the checkbox is visible. During loading the
                // tag is absent, because the progress indicator replaces the checkbox.
                Checkbox(
                    checked = checked,
                    onCheckedChange = onCheckedChange,
                    modifier = if (testTag != null) Modifier.testTag(testTag) else Modifier,
                    enabled = enabled,
                )
            } else {
                // While loading, the checkbox is not in the tree at all, so checked changes cannot
                // be made through it until loadingStatus returns to IDLE.
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * Labeled Checkbox redefined as a wrapper over the [LabeledCheckbox] generic component.
 *
 * @param text: the label on the left of the checkbox
 * @param tooltipText: the text in a tooltip
 *
 */
@Composable
fun LabeledCheckboxWithTooltip(
    text: String,
    tooltipText: String,
    icon: @Composable () -> Unit,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTypography.current.label,
    color: Color = LocalColors.current.textPrimary,
) {
    val tooltipWrap: @Composable () -> Unit = {
        TooltipContent2(
            text = tooltipText,
            content = icon,
        )
    }
    // loadingStatus and testTag are not passed, so this wrapper always shows the checkbox (status
    // IDLE) and never sets a test tag.
    LabeledCheckbox(
        text = text,
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle,
        color = color,
        icon = tooltipWrap,
    )
}
