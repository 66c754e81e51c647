/*
 * Draws a horizontal limit bar on a Canvas of fixed height, painting the track, the filled share,
 * the outline and then the end marker, each over the one before.
 */
package components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A rounded bar showing how much of a limit is left: [progress] (0 to 1) is the share still
 * available. With [fillAvailable] the filled part is the available share, else the used share.
 * The colours paint, in order, the track, the filled part, an outline of [outlineWidth] around the
 * track and a marker at the end of the filled part; a transparent colour leaves that part out.
 */
@Composable
fun drawLimitBar(
    progress: Double,
    modifier: Modifier,
    fillAvailable: Boolean,
    outlineWidth: Dp,
    trackColor: Color,
    barColor: Color,
    outlineColor: Color,
    markerColor: Color,
) {
    // Progress outside the range is clamped: 1.3 draws as full and -0.2 draws as empty.
    val share = progress.coerceIn(0.0, 1.0).toFloat()
    // Example: progress 0.25 fills a quarter of the bar when it shows the available share, and
    // three quarters when it shows the used share.
    val filled = if (fillAvailable) share else 1f - share
    Canvas(modifier = modifier.height(LimitBarHeight)) {
        // A corner radius of half the height gives the bar fully round ends.
        val radius = CornerRadius(size.height / 2, size.height / 2)
        drawRoundRect(color = trackColor, cornerRadius = radius)
        // An empty share draws no bar, leaving only the track.
        if (filled > 0f) {
            drawRoundRect(color = barColor, size = Size(size.width * filled, size.height), cornerRadius = radius)
        }
        // A width of zero or less skips the outline.
        if (outlineWidth > 0.dp) {
            drawRoundRect(color = outlineColor, cornerRadius = radius, style = Stroke(outlineWidth.toPx()))
        }
        // The marker is drawn only strictly between the ends; at 0 or at full width its x would
        // sit on the bar's edge.
        if (filled > 0f && filled < 1f) {
            val x = size.width * filled
            drawLine(color = markerColor, start = Offset(x, 0f), end = Offset(x, size.height), strokeWidth = 1.dp.toPx())
        }
    }
}

/**
 * The fixed height of every limit bar.
 */
private val LimitBarHeight: Dp = 8.dp
