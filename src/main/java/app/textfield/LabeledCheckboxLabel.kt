/*
 * Two adapters rename parameters (label to text, isChecked to checked, tooltipIcon to icon) and
 * pass every value through unchanged to the checkbox composables.
 */
package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** [LabeledCheckbox] with its text as [label] and its state as [isChecked]. */
@Composable
fun LabeledCheckbox(
    label: String,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier,
    testTag: String? = null,
) {
    // testTag is optional here and reaches the callee as null when it is omitted.
    LabeledCheckbox(text = label, checked = isChecked, onCheckedChange = onCheckedChange, modifier = modifier, testTag = testTag)
}

/** [LabeledCheckboxWithTooltip] with its text as [label], its icon as [tooltipIcon] and its state as [isChecked]. */
@Composable
fun LabeledCheckboxWithTooltip(
    label: String,
    tooltipText: String,
    tooltipIcon: @Composable () -> Unit,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Unlike in LabeledCheckbox above, modifier defaults to an empty Modifier here.
    LabeledCheckboxWithTooltip(
        text = label,
        tooltipText = tooltipText,
        icon = tooltipIcon,
        checked = isChecked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
    )
}
