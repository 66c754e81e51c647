/*
 * Draws a leading marker whose form depends on the emphasis level, packaged as a parameterless
 * composable. Nothing is drawn when visible is false or when the emphasis is Disable. Subtle gives
 * a small dot in a palette colour, and Strong gives a tinted caution icon.
 */
package app.textfield

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.theme2.Dimens
import app.theme2.LocalWidgetColors

internal class StateIconContent(
    private val visible: Boolean,
    private val state: Emphasis,
    private val tint: Color
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (visible) {
            when (state) {
                // Disable emits nothing, so no space is kept for a marker and any following
                // content moves to the start.
                Emphasis.Disable -> Unit
                Emphasis.Subtle -> {
                    // The colour is read from the composition local on each composition. remember
                    // is keyed on it, so a new draw lambda is made only when the colour changes.
                    val dotColor = LocalWidgetColors.current.color4
                    // A small dot in the palette colour, followed by a gap of the same size
                    Canvas(
                        modifier = Modifier.size(Dimens.spacingSmall),
                        onDraw = remember(dotColor) { { drawCircle(color = dotColor) } }
                    )
                    Spacer(modifier = Modifier.size(Dimens.spacingSmall))
                }
                // The tint applies only to this icon, not to the Subtle dot. The end padding is
                // applied after the fixed width and height, so the glyph shrinks inside the
                // icon-size slot instead of the slot growing.
                Emphasis.Strong -> Icon(
                    painter = painterResource(id = R.drawable.caution),
                    contentDescription = null,
                    modifier = Modifier.width(Dimens.iconSize).height(Dimens.iconSize).padding(end = Dimens.spacingSmall),
                    tint = tint
                )
            }
        }
    }
}
