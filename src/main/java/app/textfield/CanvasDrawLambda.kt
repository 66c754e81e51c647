/*
 * Draws a horizontal progress track on a Canvas: first a rounded base that fills the whole area,
 * then a rounded fill from the left edge whose width is a fraction of the area.
 */
package app.textfield

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draws the full track in [color], then the filled part ([fraction] of the width) in [secondaryColor]. */
class CanvasDrawLambda(
    private val color: Color,
    private val cornerRadius: Float,
    private val fraction: Double,
    private val secondaryColor: Color
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // Without a size argument, the base fills the entire draw area. It must be drawn first so
        // that the fill paints over it.
        drawScope.drawRoundRect(
            color = color,
            cornerRadius = CornerRadius(cornerRadius, cornerRadius)
        )
        val size = drawScope.size
        // The fill keeps the full height and scales the width. For example, a width of 300px and a
        // fraction of 0.4 give 120px. The fraction is not clamped here. In BorderedBox, the clip
        // keeps the paint inside the rounded box.
        drawScope.drawRoundRect(
            color = secondaryColor,
            size = Size(drawScope.size.width * fraction.toFloat(), size.height),
            cornerRadius = CornerRadius(cornerRadius, cornerRadius)
        )
    }
}
