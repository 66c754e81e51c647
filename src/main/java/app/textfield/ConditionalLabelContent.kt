/*
 * Shows a label string in the secondary text colour, in the bold body style while labelVisible is
 * true and in the regular body style otherwise.
 */
package app.textfield

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.theme2.LocalWidgetColors as LocalColors
import app.theme2.LocalWidgetTypography as LocalTypography
import app.theme2.bodyBold

@Composable
internal fun ConditionalLabelContent(
    text: String,
    labelVisible: State<Boolean>,
) {
    // Reading the State here makes a change of labelVisible recompose this function and swap the
    // style; the two branches differ only in style.
    if (labelVisible.value) {
        val pText = LocalTypography.current.bodyBold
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
