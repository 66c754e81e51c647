package app.textfield

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import theme.LocalColors
import theme.LocalTypography

/**
 * Renders text in the secondary text colour with the body style, the same styling used inside
 * TooltipContent2's tooltip.
 */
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
