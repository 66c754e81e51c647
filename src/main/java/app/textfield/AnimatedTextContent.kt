/*
 * Wraps a composable and a text label so they can be passed as content that runs inside an
 * AnimatedVisibilityScope. When invoked, it lays both out in one vertically centred row with a
 * small top padding.
 */
package app.textfield

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme2.Dimens
import app.theme2.LocalCustomTypography

internal class AnimatedTextContent(
    private val content: @Composable () -> Unit,
    private val text: String,
    private val color: Color
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun AnimatedVisibilityScope.invoke() {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(top = Dimens.spacingSmall)) {
            // The supplied content comes first, so it sits at the start of the row, before the
            // text.
            content()
            // The text takes the current theme's bodySmall style, and the given colour overrides
            // that style's colour.
            Text(text = text, color = color, style = LocalCustomTypography.current.bodySmall)
        }
    }
}
