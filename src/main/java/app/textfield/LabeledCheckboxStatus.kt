package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import usage.LoadingStatus

/** The checkbox row as forms with a label and a status call it. */
@Composable
fun LabeledCheckbox(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier,
    status: LoadingStatus = LoadingStatus.IDLE,
    tag: String? = null,
) = LabeledCheckbox(
    text = label,
    checked = checked,
    onCheckedChange = onCheckedChange,
    modifier = modifier,
    loadingStatus = status,
    testTag = tag,
)
