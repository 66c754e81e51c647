/*
 * Draws a ring as a stroked arc from 0 to 360 degrees, using half of strokeWidth, converted to
 * pixels, as the stroke width.
 */
package app.textfield

import drawing.CanvasScope
import drawing.StrokeStyle

class DrawRingLambda(
    private val strokeWidth: Float,
    private val radius: Float,
    private val color: Long,
) : (CanvasScope) -> Unit {
    override fun invoke(drawBehind: CanvasScope) {
        val strokeSize = drawBehind.toPixels(strokeWidth / 2)
        // With a density of 1, a strokeWidth of 4 and a radius of 20, strokeSize is 2, the square
        // side is 18 and the top-left inset is 1 on both axes.
        val outerRadius = drawBehind.toPixels(radius) - strokeSize
        // Size and offset are packed as two float bit patterns in one long
        val drawSize = (outerRadius.toRawBits().toLong() shl 32) or (outerRadius.toRawBits().toLong() and 0xFFFFFFFFL)
        val inset = strokeSize / 2
        val topLeft = (inset.toRawBits().toLong() shl 32) or (inset.toRawBits().toLong() and 0xFFFFFFFFL)
        CanvasScope.drawArc(
            drawBehind,
            color,
            0.0f,
            360.0f,
            topLeft,
            drawSize,
            0.0f,
            StrokeStyle(strokeSize, 0.0f, 0, 0, 30),
            832
        )
    }
}
