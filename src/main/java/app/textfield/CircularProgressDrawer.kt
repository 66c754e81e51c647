/*
 * Draw lambda that paints a ring-shaped progress indicator: a full track circle, a progress arc
 * starting at the top, and thin outline circles on the ring's outer and inner edges. The canvas
 * width comes from strokeWidth, and the ring thickness is half of size.
 */
package app.textfield

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

public class CircularProgressDrawer(
    private val size: Dp,
    private val strokeWidth: Dp,
    private val progress: Double,
    private val trackColor: Color,
    private val progressColor: Color,
    private val indicatorColor: Color,
) : Function1<DrawScope, Unit> {
    override fun invoke(canvas: DrawScope): Unit {
        // Ring thickness in pixels is half of size; for example, size 8dp at density 1 gives 4px.
        val trackSize = with(canvas) { (this@CircularProgressDrawer.size / 2.0f).toPx() }
        // Side of the arc's bounding box: canvas width minus the ring thickness. A 48dp canvas
        // gives 44px at offset 2px, so the 4px stroke spans radii 20 to 24 and touches the canvas
        // edge.
        val stroke = with(canvas) { strokeWidth.toPx() } - trackSize
        // Progress is a fraction mapped to degrees, so 0.25 sweeps 90 degrees and 1.0 sweeps a
        // full circle.
        val sweep = (progress * 360.0).toFloat()
        // Arcs are inset by half the stroke so the ring stays inside the canvas bounds
        canvas.drawArc(
            color = trackColor,
            startAngle = 0.0f,
            sweepAngle = 360.0f,
            useCenter = false,
            topLeft = Offset(trackSize / 2.0f, trackSize / 2.0f),
            size = Size(stroke, stroke),
            style = Stroke(width = trackSize),
        )
        // Starts at -90 degrees, the top, and sweeps clockwise over the track.
        canvas.drawArc(
            color = progressColor,
            startAngle = -90.0f,
            sweepAngle = sweep,
            useCenter = false,
            topLeft = Offset(trackSize / 2.0f, trackSize / 2.0f),
            size = Size(stroke, stroke),
            style = Stroke(width = trackSize),
        )
        // Outline on the ring's outer edge, with radius half the canvas width (24px in the example
        // above).
        canvas.drawCircle(
            color = indicatorColor,
            radius = with(canvas) { (strokeWidth / 2.0f).toPx() },
            center = canvas.center,
            style = Stroke(width = 1.0f),
        )
        // Outline on the ring's inner edge: (48 - 8) / 2 = 20px in the example, which matches the
        // stroke's inner radius.
        canvas.drawCircle(
            color = indicatorColor,
            radius = with(canvas) { ((strokeWidth - this@CircularProgressDrawer.size) / 2.0f).toPx() },
            center = canvas.center,
            style = Stroke(width = 1.0f),
        )
    }
}
