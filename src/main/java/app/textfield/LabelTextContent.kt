/*
 * Shows a label string in the body style and secondary text colour, the same look as
 * ConditionalLabelContent when its label is not visible.
 */
package app.textfield

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme2.LocalWidgetColors as LocalColors
import app.theme2.LocalWidgetTypography as LocalTypography

@Composable
internal fun LabelTextContent(text: String) {
    val pText = LocalTypography.current.body
    val p = LocalColors.current
    Text(
        text,
        color = p.textSecondary,
        style = pText,
    )
}
