/*
 * Paints one rounded bar at the top-left of the draw area, as wide as the area and [height] tall,
 * for use as a draw-behind shadow.
 */
package app.textfield

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/** Draws the shadow bar behind a card: full width, [height] tall. */
class BorderDrawLambda(
    private val height: Dp,
    private val cornerRadius: Float,
    private val color: Color
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // Turning Dp into pixels needs a density, which the DrawScope supplies; for example, 4.dp
        // at density 2.5 gives 10px.
        val heightPx = with(drawScope) { height.toPx() }
        // No topLeft is given, so the bar starts at (0,0). cornerRadius is already in pixels and
        // is used on both axes.
        drawScope.drawRoundRect(
            color = color,
            size = Size(drawScope.size.width, heightPx),
            cornerRadius = CornerRadius(cornerRadius, cornerRadius)
        )
    }
}
