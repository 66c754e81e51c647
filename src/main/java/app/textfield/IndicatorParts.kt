/*
 * Draws the ring behind a progress indicator. IndicatorBackgroundDrawer hands raw dp floats and
 * the colour's packed Long to DrawRingLambda. The drawArc overload unpacks those Longs: the colour
 * comes from its unsigned bits, and the offset and size each hold two floats, with x or width in
 * the high 32 bits and y or height in the low 32 bits. The arc never connects to its centre.
 * toPixels uses the scope's density, so toPixels(4f) at density 2 gives 8 px.
 */
package app.textfield

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.unit.Dp

/** The two sizes of the circular progress indicator. */
enum class IndicatorSize {
    SMALL,
    LARGE,
}

/** The ring drawn behind a padded progress indicator: [ringSize] is its radius, [strokeWidth] its thickness. */
internal fun IndicatorBackgroundDrawer(ringSize: Dp, strokeWidth: Dp, color: Color): DrawScope.() -> Unit =
    DrawRingLambda(strokeWidth.value, ringSize.value, color.value.toLong())

/** [dp] density-independent pixels in pixels. */
internal fun DrawScope.toPixels(dp: Float): Float = Dp(dp).toPx()

/**
 * DrawScope.drawArc in the compiled form DrawRingLambda calls it in: the colour and the packed
 * offset and size as longs; [defaults] leaves alpha, colour filter and blend mode at their defaults.
 */
@Suppress("UNUSED_PARAMETER")
internal fun DrawScope.Companion.drawArc(
    scope: DrawScope,
    color: Long,
    startAngle: Float,
    sweepAngle: Float,
    topLeft: Long,
    size: Long,
    alpha: Float,
    style: DrawStyle,
    defaults: Int,
) = scope.drawArc(
    color = Color(color.toULong()),
    startAngle = startAngle,
    sweepAngle = sweepAngle,
    useCenter = false,
    topLeft = Offset(Float.fromBits((topLeft shr 32).toInt()), Float.fromBits(topLeft.toInt())),
    size = Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())),
    style = style,
)
