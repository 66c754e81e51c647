/*
 * Draws a soft shadow of a shape behind content. The outline is filled with a fully transparent
 * paint that carries a shadow layer, so only the blurred, offset shadow is visible.
 */
package app.shadow

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

internal class ShadowDrawLambda(
        private val shadowColor: Color,
        private val shape: Shape,
        private val radius: Dp,
        private val offsetX: Dp,
        private val offsetY: Dp
) : (DrawScope) -> Unit {
    override fun invoke(drawBehind: DrawScope) {
        val transparentColor = shadowColor.copy(alpha = 0.0f)
        // Rebuilt on each draw from the current size and layout direction.
        val outline = shape.createOutline(drawBehind.size, drawBehind.layoutDirection, drawBehind)
        val canvas = drawBehind.drawContext.canvas
        val paint = Paint().apply {
            asFrameworkPaint().color = transparentColor.toArgb()
            // Radius and offsets are converted from Dp using the scope's density. For example,
            // 4.dp at density 2.0 gives 8 px.
            asFrameworkPaint().setShadowLayer(
                    with(drawBehind) { radius.toPx() },
                    with(drawBehind) { offsetX.toPx() },
                    with(drawBehind) { offsetY.toPx() },
                    shadowColor.toArgb()
            )
        }

        canvas.drawOutline(outline, paint)
    }

}
