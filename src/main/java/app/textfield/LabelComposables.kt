/*
 * Shows a clickable card of header and optional body text with a tinted icon, drawn through
 * ColoredCardLambda.
 */
package app.textfield

import androidx.annotation.DrawableRes
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.strings.TextResource
import app.theme2.WidgetTheme

/**
 * Display [header] text in a clickable card, with an optional [body] and a tinted icon.
 */
@Composable
fun LabeledField(header: TextResource,
                 modifier: Modifier = Modifier,
                 body: TextResource? = null,
                 iconTint: Color = WidgetTheme.colors.color31,
                 @DrawableRes icon: Int?,
                 onClick: () -> Unit,
) {
    // Minimum touch-target enforcement is switched off so the card keeps its own size; body is
    // passed as the top line and header as the main text.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentEnforcement provides false,
        content = ColoredCardLambda(onClick, modifier, body, header, icon, iconTint)
    )
}
