/*
 * Glance building blocks for home-screen widgets: a themed message line and a progress ring.
 * Because the ring cannot be built from Glance views, it is painted with the platform canvas into
 * a fixed-size bitmap. That bitmap is then shown as an image, scaled by the caller's modifier.
 */
package components

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import androidx.glance.text.Text
import app.theme2.AppTheme

/**
 * A home-screen widget's one-line message, e.g. why its data could not be loaded.
 */
@Composable
fun MessageText(text: String, modifier: GlanceModifier = GlanceModifier) {
    Text(
        text = text,
        modifier = modifier,
        style = AppTheme.typography.widgetBodyMedium.copy(color = AppTheme.colors.primary),
    )
}

/**
 * A ring that fills clockwise from twelve o'clock with [progress] (0 to 1) in [progressColor], on a
 * faint track of the same colour. Glance has no determinate ring, so it is drawn into a bitmap
 * that [size] scales.
 */
@Composable
fun ProgressIndicator(progress: Double, progressColor: Color, size: GlanceModifier) {
    // The bitmap is rebuilt only when the progress or the colour changes, so recompositions with
    // the same values reuse it.
    val bitmap = remember(progress, progressColor) { ringBitmap(progress, progressColor) }
    Image(
        provider = ImageProvider(bitmap),
        contentDescription = null,
        modifier = size,
        contentScale = ContentScale.Fit,
    )
}

// Side of the bitmap and width of the ring, in pixels
private const val RING_SIZE = 96
private const val RING_STROKE = 12f

private fun ringBitmap(progress: Double, color: Color): Bitmap {
    // Each call allocates a new square bitmap; ARGB_8888 keeps the alpha that the faint track
    // needs.
    val bitmap = Bitmap.createBitmap(RING_SIZE, RING_SIZE, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = RING_STROKE
        strokeCap = Paint.Cap.ROUND
    }
    // Inset by half the stroke so the ring stays inside the bitmap
    val box = RectF(RING_STROKE / 2, RING_STROKE / 2, RING_SIZE - RING_STROKE / 2, RING_SIZE - RING_STROKE / 2)
    // The track is the full circle drawn in the same colour with its alpha set to 0.2.
    paint.color = color.copy(alpha = 0.2f).toArgb()
    canvas.drawArc(box, 0f, 360f, false, paint)
    paint.color = color.toArgb()
    // The arc starts at -90 degrees, the top, and sweeps clockwise. For example, progress 0.25
    // sweeps 90 degrees, ending at three o'clock; values outside 0 to 1 are clamped first.
    canvas.drawArc(box, -90f, (progress.coerceIn(0.0, 1.0) * 360.0).toFloat(), false, paint)
    return bitmap
}
