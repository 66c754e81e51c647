package app.textfield

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import theme.LocalColors
import theme.LocalTypography

@Composable
internal fun ConditionalLabelContent(
    text: String,
    labelVisible: State<Boolean>,
) {
    // Both branches use the same colour. The only difference is the style: bodyStrong when the
    // label is visible, body otherwise. Reading .value here makes this composable recompose
    // whenever the state changes.
    if (labelVisible.value) {
        val pText = LocalTypography.current.bodyStrong
        val p = LocalColors.current
        Text(
            text,
            color = p.textSecondary,
            style = pText,
        )
    } else {
        val pText = LocalTypography.current.body
        val p = LocalColors.current
        Text(
            text,
            color = p.textSecondary,
            style = pText,
        )
    }
}
